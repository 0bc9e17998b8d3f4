/*
 * Both calls run on an IO thread, answer on the main thread and are held by addSubscription, so
 * leaving the screen cancels them, including removals still in flight. Success is a code of 200.
 * On removal, other codes show res.error as a toast; on loading, other codes are only logged, as
 * are all network failures.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MyFansBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The black list: getList does nothing, because the screen loads the list with SelectBlackList on
 * every resume. DelBlackList removes each ticked row, one request per user, and reloads the list
 * after each removal.
 */
public class BlackListPresenter extends ListPresenter<ArrayView<MyFansBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
    }

    public void SelectBlackList(String args) {
        Subscription subscription = Net.getService().SelectBlackList(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MyFansBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "查询黑名单失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res<ArrayList<MyFansBean>> res) {
                        if (res.code == 200) {
                            // The row count is passed as the action value; the request is not
                            // paged, so the answer is the whole list.
                            view.addNews(res.data, res.data.size());
                        } else {
                            Log.e("onNext", "查询黑名单失败");
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void DelBlackList(ArrayList<MyFansBean> myFans) {
        // Read once and made final so each inner subscriber can reuse it for the reload.
        final int userid = new UserUtil(BaseApp.getContext()).getUserId();
        for (MyFansBean bean : myFans) {
            // Only ticked rows send a request; with none ticked, nothing is sent and nothing is
            // shown.
            if (!bean.Selected) {
                continue;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", userid);
            map.put("friendid", bean.FriendId);
            // Requests are sent together, not one after another. With three ticked rows there are
            // three removals and, if all succeed, three reloads and three toasts, arriving in any
            // order.
            Subscription subscription = Net.getService().DelBlackList(HttpUtils.getJSONParam("DelBlackList", map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError", "移除黑名单失败:" + e.getMessage());
                        }

                        @Override
                        public void onNext(Res res) {
                            if (res.code == 200) {
                                view.toast("移除黑名单成功");
                                // A new map is needed because the reload asks only for userid,
                                // without friendid.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("userid", userid);
                                SelectBlackList(HttpUtils.getJSONParam("SelectBlackList", map));
                            } else {
                                // res.error is shown as the server sent it.
                                view.toast(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        }
    }
}
