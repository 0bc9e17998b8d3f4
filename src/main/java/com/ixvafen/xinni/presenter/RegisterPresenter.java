/*
 * Adds account registration and post-registration login to the ForgetPasswordPresenter it extends.
 * Register reports through the inherited success and error callbacks. Login reports through
 * loginSuccess and loginError. On a successful login the User and the login details are saved
 * through UserUtil and the device gets a JPush alias before the view is told.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.beans.Login;
import com.ixvafen.xinni.beans.Register;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.UserUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers the account, then logs it in and keeps the user as LoginActivity does.
 */
public class RegisterPresenter extends ForgetPasswordPresenter {
    /**
     * The Register payload is not read. A 200 code only calls success, and the caller then logs in
     * as a separate step.
     */
    public void Register(String data) {
        Subscription subscription = Net.getService().Register(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Register>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "注册失败:" + e.getMessage());
                        view.error("网络错误");
                    }

                    @Override
                    public void onNext(Res<Register> res) {
                        if (res.code == 200) {
                            view.success();
                        } else {
                            view.error(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * password is passed separately because it is saved for later automatic login, while data is
     * the request body the caller has already built.
     */
    public void Login(String data, final String password) {
        Subscription subscription = Net.getService().Login(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "登录失败:" + e.getMessage());
                        view.loginError("网络错误");
                    }

                    @Override
                    public void onNext(Res<User> res) {
                        if (res.code == 200) {
                            // The User is saved first, then a Login holding the user name, photo
                            // path and the plain password given here. SplashPresenter later reads
                            // that Login to log in again.
                            UserUtil uu = new UserUtil(BaseApp.getContext());
                            uu.putUser(res.data);
                            uu.putLogin(new Login(res.data.UserName, res.data.PhotoPath, password));
                            // The alias is the text "alias_" followed by the user's Id, so an Id
                            // of 42 gives "alias_42". It is set before loginSuccess is called.
                            JPushInterface.setAlias(BaseApp.getContext(), "alias_" + res.data.Id, null);
                            view.loginSuccess();
                        } else {
                            view.loginError(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
