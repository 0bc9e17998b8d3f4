/*
 * Sends a login request string that the caller has already built to the Login service and passes
 * the result to a LoginView on the main thread. On code 200 the returned User goes to
 * successLogin. Otherwise the server's error goes to errorLogin. A network failure shows a fixed
 * message that asks the user to check the network.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.LoginView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the encrypted login request; the server's error text reaches the view on failure.
 */
public class LoginPresenter extends BasePresenterImp<LoginView> {
    /**
     * The presenter stores nothing itself. Keeping the returned User after successLogin is left to
     * the view.
     */
    public void Login(String data) {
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
                        view.errorLogin("登录失败，请检查网络");
                    }

                    @Override
                    public void onNext(Res<User> res) {
                        // Only 200 is treated as success. Every other code reaches errorLogin with
                        // res.error as its text.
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
