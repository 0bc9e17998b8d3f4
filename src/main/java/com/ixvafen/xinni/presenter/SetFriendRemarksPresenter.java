/*
 * Sends a request to change a friend's remark name and reports the outcome to a
 * SetFriendRemarksView. The caller passes the finished request string. The call runs on the io
 * scheduler, and the view is called on the main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.SetFriendRemarksView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetFriendRemarksPresenter extends BasePresenterImp<SetFriendRemarksView> {

        /**
         * A transport failure calls the view's generic error with no text. A reply with a code
         * other than 200 passes the server's error text to errorUpdateFriendName, and only code
         * 200 counts as success. The subscription is passed to addSubscription.
         */
        public void UpdateFriendName(String date) {
                Subscription subscription = Net.getService().UpdateFriendName(date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Res>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                        Log.e("onError", "修改好友备注失败:" + e.getMessage());
                                        e.printStackTrace();
                                        view.error();
                                }

                                @Override
                                public void onNext(Res res) {
                                        if (res.code == 200) {
                                                Log.e("onNext", "修改好友备注成功");
                                                view.successUpdateFriendName();
                                        } else {
                                                Log.e("onNext", "修改好友备注失败");
                                                view.errorUpdateFriendName(res.error);
                                        }
                                }
                        });
                addSubscription(subscription);
        }
}
