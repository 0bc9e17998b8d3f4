/*
 * Callbacks for a publishing flow: the city list, the coin balance, image and video uploads, and
 * saving the Dongtai post. Video and Dongtai errors take no arguments, and image upload has its
 * own no-argument error.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;

import java.util.ArrayList;

public interface ReleaseBusinessView extends BaseView {
    public void successGetCityList(ArrayList<AreaProvince> bean);
    public void errorGetCityList();
    /**
     * The gold amount arrives here as a double with a page count, whereas GoldView receives coin
     * data as a String.
     */
    public void successMyGoldCoin(double gold,int pagecount);
    public void successUploadImage(UpLoadImage bean);
    public void successUpLoadVideo(UpLoadVideo bean);
    public void errorUpLoadVideo();
    public void successSaveDongtai();
    public void errorSaveDongtai();
    public void errorUploadImage();
}
