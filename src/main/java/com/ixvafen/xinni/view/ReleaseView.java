/*
 * A smaller publishing contract: the coin balance as a double with a page count, image and video
 * uploads, and saving the Dongtai post. None of its errors carry a message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;

public interface ReleaseView extends BaseView {
    public void successMyGoldCoin(double gold,int pagecount);
    public void successUploadImage(UpLoadImage bean);
    public void successUpLoadVideo(UpLoadVideo bean);
    public void errorUpLoadVideo();
    public void successSaveDongtai();
    public void errorSaveDongtai();
    public void errorUploadImage();
}
