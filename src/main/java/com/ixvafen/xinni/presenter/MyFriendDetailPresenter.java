/*
 * Runs four actions for the friend detail screen: loading a friend's details, deleting the friend,
 * and calling AddBlackList and DelBlackList for them. Each method passes its caller-built argument
 * string straight to the matching service call, runs the request on the IO scheduler and delivers
 * the callbacks on the Android main thread, where the view may touch the UI. A reply counts as
 * success only when the body's code is 200; any other code sends the server's error text to a view
 * error callback, and a transport or parsing failure calls view.error() with no message. Each
 * subscription is then passed to the base presenter's addSubscription.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.MyFriendDetailView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFriendDetailPresenter extends BasePresenterImp<MyFriendDetailView> {

    /**
     * 查看好友资料
     */
    public void FriendInfomation(String args) {
        // args is used exactly as given; nothing here builds or encrypts it, unlike the list
        // presenters, which assemble and encrypt their own request maps.
        Subscription subscription = Net.getService()
                .FriendInfomation(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<FriendDetail>>() {
                    // Completion needs no handling, because every outcome is already decided in
                    // onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "查看好友资料失败:" + e.getMessage());
                        e.printStackTrace();
                        // view.error() carries no text, so all network and parse failures look the
                        // same to the view; rejections reported by the server go through
                        // errorFriendInfomation with res.error instead.
                        view.error();
                    }

                    @Override
                    public void onNext(Res<FriendDetail> res) {
                        // The code field in the body decides the branch: code 200 passes the
                        // FriendDetail in res.data to the view, and any other code passes
                        // res.error.
                        if (res.code == 200) {
                            Log.e("onNext", "查看好友资料成功");
                            view.successFriendInfomation(res.data);
                        } else {
                            Log.e("onNext", "查看好友资料失败");
                            view.errorFriendInfomation(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 删除好友
     */
    public void DeleteFriend(String args) {
        // Uses the raw Res type because only code and error are read; a success reaches the view
        // with no data.
        Subscription subscription = Net.getService()
                .DeleteFriend(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "删除好友失败:" + e.getMessage());
                        e.printStackTrace();
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "删除好友成功");
                            view.successDeleteFriend();
                        } else {
                            Log.e("onNext", "删除好友失败");
                            view.errorFriendInfomation(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 加入黑名单
     */
    public void AddBlackList(String args) {
        // Same flow as DeleteFriend, reporting to successAddBlackList or to errorAddBlackList with
        // the server message.
        Subscription subscription = Net.getService()
                .AddBlackList(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "加入黑名单失败:" + e.getMessage());
                        e.printStackTrace();
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "加入黑名单成功");
                            view.successAddBlackList();
                        } else {
                            Log.e("onNext", "加入黑名单失败");
                            view.errorAddBlackList(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 移除黑名单
     */
    public void DelBlackList(String args) {
        // Mirror of AddBlackList for the DelBlackList call, with its own pair of success and error
        // callbacks on the view.
        Subscription subscription = Net.getService()
                .DelBlackList(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "移除黑名单失败:" + e.getMessage());
                        e.printStackTrace();
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "移除黑名单成功");
                            view.successDelBlackList();
                        } else {
                            Log.e("onNext", "加入黑名单失败");
                            view.errorDelBlackList(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }


}
