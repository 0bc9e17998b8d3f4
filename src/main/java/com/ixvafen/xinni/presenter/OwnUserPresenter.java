/*
 * Sends an already-built ChangeInfor request string and reports to an OwnUserView on the main
 * thread. A 200 code calls successUpload. Anything else, including a thrown error, calls
 * errorUpload with no message.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.OwnUserView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves the changed nickname with ChangeInfor. Both a network error and a non-200 code map to
 * errorUpload.
 */
public class OwnUserPresenter extends BasePresenterImp<OwnUserView> {
    /**
     * params is passed through unchanged. Building the body with the new nickname is left to the
     * caller.
     */
    public void ChangeInfor(String params) {
        Subscription subscription = Net.getService().ChangeInfor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error text is passed on, so the view cannot tell a network failure
                        // from a rejected change.
                        view.errorUpload();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successUpload();
                        } else {
                            view.errorUpload();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
