/*
 * Three success callbacks (a check, a send that carries a string, and an image upload) share a
 * single error method that receives a message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.UpLoadImage;

public interface RedBagsView extends BaseView {
    public void successCheck();
    public void successSend(String s);
    public void successUploadImage(UpLoadImage bean);
    public void error(String msg);
}
