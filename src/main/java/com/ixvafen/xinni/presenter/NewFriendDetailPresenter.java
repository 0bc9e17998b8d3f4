/*
 * Sends friend and group actions for a detail screen and maps each outcome onto a callback of
 * NewFriendDetailView. Each of the three methods takes a request string that is already
 * serialized, runs the service call on the io scheduler and reports on the main thread. A code of
 * 200 leads to the matching success callback, and anything else to an error callback. Only
 * SelectFriendById passes its subscription to addSubscription; the other two keep nothing after
 * subscribing.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.NewFriendDetailView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFriendDetailPresenter extends BasePresenterImp<NewFriendDetailView> {
    /**
     * The Subscription returned by subscribe is discarded, so this request runs to completion
     * independently of the presenter.
     */
    public void PassFriendApply(String data) {
        Net.getService().PassFriendApply(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport error is reported through errorPassFriendApply.
                    @Override
                    public void onError(Throwable e) {
                        view.errorPassFriendApply();
                    }

                    @Override
                    public void onNext(Res res) {
                        // Any non-200 code calls the same errorPassFriendApply used for network
                        // failures, so the view gets no way to tell a rejection from a dropped
                        // connection.
                        if (res.code == 200) {
                            //同意成功
                            view.successPassFriendApply();
                        } else {
                            //同意失败
                            view.errorPassFriendApply();
                        }
                    }
                });
    }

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
                        // Network failures go to the generic view.error(), while server rejections
                        // go to errorSelectFriendById with res.error, so the two failure kinds
                        // reach different callbacks.
                        view.error();
                    }

                    @Override
                    public void onNext(Res<FriendDetail> res) {
                        if (res.code == 200){
                            // res.data is passed as received; no null check is made on it here.
                            view.successSelectFriendById(res.data);
                        }else {
                            view.errorSelectFriendById(res.error);
                        }
                    }
                });
        // Registering the subscription keeps it with the presenter's other subscriptions, which
        // the untracked calls in this class are not.
        addSubscription(subscription);
    }

    /**
     * Like PassFriendApply, this is not tracked; a network error is reported through errorJoinGroup.
     */
    public void JoinGroup(String data) {
        Net.getService().JoinGroup(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorJoinGroup();
                    }

                    @Override
                    public void onNext(Res res) {
                        // As with PassFriendApply, any code other than 200 is reported the same
                        // way as a network error.
                        if (res.code == 200){
                            view.successJoinGroup();
                        }else {
                            view.errorJoinGroup();
                        }
                    }
                });
    }
}
