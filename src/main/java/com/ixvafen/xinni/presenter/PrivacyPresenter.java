/*
 * Sends two privacy settings to the server and reports the outcome to PrivacyView: whether the
 * user is shown in recommendations, and who can see their profile. Each setter captures the value
 * the caller asked for and passes it back to the view only after a 200 reply.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.PrivacyView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivacyPresenter extends BasePresenterImp<PrivacyView> {
    /**
     * recommendOn is final so the anonymous Subscriber can capture it. On success the view
     * receives exactly the value that was sent, so it never has to keep the pending choice itself.
     */
    public void SetShowFriendList(String params, final int recommendOn) {
        Subscription subscription = Net.getService()
                .SetShowFriendList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A network failure goes to the generic view.error(). A non-200 reply goes to
                    // errorSetShowFriendList instead, so the view can tell transport failures from
                    // rejected settings.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "设置是否在推荐显示失败:" + e.getMessage());
                        e.printStackTrace();
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "设置是否在推荐显示成功");
                            view.successSetShowFriendList(recommendOn);
                        } else {
                            Log.e("onNext", "设置是否在推荐显示失败");
                            view.errorSetShowFriendList();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Works like SetShowFriendList. whoCanSee is echoed to successPrivacySet only on a 200 reply.
     * A network failure calls view.error() and a rejected request calls errorPrivacySet.
     */
    public void PrivacySet(String params, final int whoCanSee) {
        Subscription subscription = Net.getService()
                .PrivacySet(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "设置资料隐私失败:" + e.getMessage());
                        e.printStackTrace();
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "设置资料隐私成功");
                            view.successPrivacySet(whoCanSee);
                        }else{
                            Log.e("onNext", "设置资料隐私失败");
                            view.errorPrivacySet();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
