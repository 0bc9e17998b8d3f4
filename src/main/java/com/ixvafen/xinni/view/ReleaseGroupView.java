/*
 * Callbacks for publishing to a group: the coin balance, image and video uploads, a separate
 * cover-image upload for the video, and saving the Dongtai post.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;

public interface ReleaseGroupView extends BaseView {
    public void successMyGoldCoin(double gold,int pagecount);
    public void successUploadImage(UpLoadImage bean);
    public void errorUploadImage();
    public void successUpLoadVideo(UpLoadVideo bean);
    public void successUpLoadVideoImage(UpLoadImage bean);
    public void errorUpLoadVideo();
    public void errorUpLoadVideoImage();
    public void successSaveDongtai();
    public void errorSaveDongtai();
    /**
     * This success receives a String key rather than an UpLoadVideo, and its error carries a
     * message, unlike errorUpLoadVideo, which takes none.
     */
    public void successUploadVideo(String key);
    public void errorUploadVideo(String msg);
}
