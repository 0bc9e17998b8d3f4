/*
 * Decides on the splash screen whether a saved login can be reused. With no saved Login it goes
 * straight to the login screen. Otherwise it sends a Login request built from the saved user name
 * and password and reports on the main thread. A 200 code calls successLogin, a non-200 code calls
 * errorLogin, and a network failure calls exception.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Login;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.SplashView;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Logs in again with the saved account, or sends the splash screen to the login screen.
 */
public class SplashPresenter extends BasePresenterImp<SplashView> {
    public void autoLogin() {
        Login login = new UserUtil(view.getContext()).getLogin();
        // A null Login means nothing was saved, so no request is sent and the method returns at
        // once.
        if (login == null) {
            view.intoLoginActivity();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", login.userName);
        map.put("password", login.passWord);
        // The request body is a JSON parameter for the "Login" function built from this map. The
        // user id is sent as 0 because no user is known yet.
        map.put("userid", 0);
        Subscription subscription = Net.getService().Login(HttpUtils.getJSONParam("Login", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "自动登录失败:" + e.getMessage());
                        // A network failure goes to exception, not errorLogin, so the screen can
                        // handle an unreachable server differently from rejected credentials.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<User> res) {
                        if (res.code == 200) {
                            view.successLogin(res.data);
                        } else {
                            view.errorLogin(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
