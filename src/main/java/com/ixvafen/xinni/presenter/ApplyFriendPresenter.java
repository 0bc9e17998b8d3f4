/*
 * Backs the friend request screen with two server calls: SelectFriendById fetches the profile
 * shown, and ApplyFriend sends the request. Each call is subscribed on an IO thread, delivered on
 * the main thread and registered with addSubscription, so detaching the view cancels it. An answer
 * counts as success only when its code is 200.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.ApplyFriendView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a user's profile and sends a friend request to them; each method takes an already encoded
 * request string.
 */
public class ApplyFriendPresenter extends BasePresenterImp<ApplyFriendView> {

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
                        // Connection or parse failures reach the general error callback;
                        // errorSelectFriendById is kept for answers the server refused, and it
                        // gets the server's message.
                        view.error();
                    }

                    @Override
                    public void onNext(Res<FriendDetail> res) {
                        if (res.code == 200) {
                            // res.data is the profile the view fills in.
                            view.successSelectFriendById(res.data);
                        } else {
                            view.errorSelectFriendById(res.error);
                        }
                    }
                });
        // Registered here so a request still running when the screen closes is cancelled.
        addSubscription(subscription);
    }

    /**
     * A failed request of any kind ends in errorApplyFriend, which closes the progress dialog.
     */
    public void ApplyFriend(String data) {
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
                        // A failure to reach the server and a refusal both call errorApplyFriend
                        // with no message, so the view shows the same result for both.
                        view.errorApplyFriend();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successApplyFriend();
                        } else {
                            view.errorApplyFriend();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
