/*
 * Fetches a single Group record for the message screen and reports it to OwnMessageView. The
 * request runs on the io scheduler, and its result is delivered on the main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.OwnMessageView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnMessagePresenter extends BasePresenterImp<OwnMessageView> {

    public void SelectOneMessage(String params) {
        Subscription sub = Net.getService()
                .SelectOneMessage(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Group>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told about the failure before anything is logged, so a
                        // logging problem cannot keep the error callback from running.
                        view.errorSelectOneMessage();
                        // Log.e rejects a null message, so the message is passed through
                        // String.valueOf first.
                        Log.e("onError", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<Group> res) {
                        // Only code 200 passes res.data to the view. Any other code calls
                        // errorSelectOneMessage and logs the server's error text.
                        if (res.code == 200) {
                            view.successSelectOneMessage(res.data);
                        } else {
                            view.errorSelectOneMessage();
                            Log.e("onNext", res.error);
                        }
                    }
                });
        addSubscription(sub);
    }
}
