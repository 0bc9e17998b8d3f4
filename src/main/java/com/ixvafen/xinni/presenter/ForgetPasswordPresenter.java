/*
 * Sends a request string that the caller has already built to the ForgetPassWord service and
 * reports the result to a RegisterView on the main thread. A 200 code calls success. Any other
 * code passes the server's error text to error. A failed call logs the exception and shows a fixed
 * network-error message.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.RegisterView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets a new password for the phone number once its SMS code has been checked.
 */
public class ForgetPasswordPresenter extends BasePresenterImp<RegisterView> {
    /**
     * data goes to the service unchanged. RegisterPresenter inherits this method and the
     * RegisterView type, so both screens share the same success and error callbacks.
     */
    public void ForgetPassWord(String data) {
        Subscription subscription = Net.getService().ForgetPassWord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "修改密码失败:" + e.getMessage());
                        view.error("网络错误");
                    }

                    @Override
                    public void onNext(Res res) {
                        // Only code 200 counts as success. Any other code, for example 500, hands
                        // res.error to the view as the server sent it.
                        if (res.code == 200) {
                            view.success();
                        } else {
                            view.error(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
