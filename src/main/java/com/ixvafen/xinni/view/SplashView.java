/*
 * Splash-flow callbacks: go to login, the login result (a User or a message), a no-argument
 * exception hook, and startAnim to begin the animation.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.User;

/**
 * 闪屏 View
 */
public interface SplashView extends BaseView {
    public void intoLoginActivity();
    public void successLogin(User user);
    public void errorLogin(String msg);
    public void exception();
    public void startAnim();
}
