/*
 * Covers permission to begin a live stream and certification, each with a message on error, plus a
 * photo upload whose error has no argument, and a bare success() and error().
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UpLoadImage;

public interface StartLiveView extends BaseView {
    void MayBeginLiveSuccess();
    void MayBeginLiveError(String msg);
    public void successUploadPhoto(UpLoadImage bean);
    public void errorUpload();
    public void certifySuccess();
    public void certifyError(String msg);
    public void error();
    public void success();
}
