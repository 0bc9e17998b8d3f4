/*
 * Delivers the logged-in User on success, and a message string on failure.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.User;

/**
 * 登录 view
 */
public interface LoginView extends BaseView {
    public void successLogin(User user);
    public void errorLogin(String msg);
}
