/*
 * Publishing callbacks like ReleaseBusinessView, plus a photo upload for comments and a video
 * error that carries a message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;

import java.util.ArrayList;

public interface ReleaseGuaranteeView extends BaseView {
    public void successGetCityList(ArrayList<AreaProvince> bean);
    public void errorGetCityList();
    public void successMyGoldCoin(double gold,int pagecount);
    public void successUploadImage(UpLoadImage bean);
    public void successUpLoadVideo(UpLoadVideo bean);
    public void errorUpLoadVideo();
    public void successSaveDongtai();//担保发帖成功
    /**
     * Unlike ReleaseView and ReleaseBusinessView, the Dongtai save error here receives a message
     * string.
     */
    public void errorSaveDongtai(String msg);
    public void errorUploadImage();

    /**
     * This takes a message, while errorUpLoadVideo above takes none; the two names differ only in
     * letter case.
     */
    public void errorUploadVideo(String msg);
    //担保评论上传
    public void successUploadPhoto(UpLoadImage bean);
    public void errorUpload();
}
