/*
 * Registration and login outcomes, each as a success without data and an error that carries a
 * message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface RegisterView extends BaseView {
    public void success();
    public void error(String msg);
    public void loginSuccess();
    public void loginError(String msg);
}
