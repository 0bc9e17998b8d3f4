/*
 * Runs two server calls for a user found by a scanned code: SelectFriendById loads their profile,
 * and ApplyFriend sends the friend request. Both run on an IO thread, answer on the main thread
 * and are kept through addSubscription, so detachView cancels them. Success is a code of 200 in
 * the answer; anything else goes to the view's error path.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.ApplyFriendByCodeView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The scanned-code variant of ApplyFriendPresenter: loads the profile and sends the request; each
 * method takes an already encoded request string.
 */
public class ApplyFriendByCodePresenter extends BasePresenterImp<ApplyFriendByCodeView> {

    public void SelectFriendById(String data) {
        Subscription subscription = Net.getService().SelectFriendById(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<FriendDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network or parse failure goes to the general error, not to
                        // errorSelectFriendById, which only gets the server's own message.
                        view.error();
                    }

                    @Override
                    public void onNext(Res<FriendDetail> res) {
                        if (res.code == 200) {
                            view.successSelectFriendById(res.data);
                        } else {
                            // res.error is the server's text for a non-200 code.
                            view.errorSelectFriendById(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * A failed request of any kind ends in error, which closes the progress dialog.
     */
    public void ApplyFriend(String data) {
        // Unlike the profile call, both kinds of failure here go to the same error callback, so
        // the view cannot tell a refused request from a failed connection.
        Subscription subscription = Net.getService().ApplyFriend(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        // Only code 200 counts as sent.
                        if (res.code == 200) {
                            view.success();
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
