/*
 * Fetches the current user's red-packet record list from GetRedBagsRecord and appends it to a list
 * view on the main thread. The request carries only userid. A non-200 reply is shown as a toast,
 * and a network failure is only logged.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.RedBagsRecordBean;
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
 * 红包纪录: the red packets this user sent, from GetRedBagsRecord.
 */
public class RedBagsRecordPresenter extends ListPresenter<ArrayView<RedBagsRecordBean>> {

    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Only userid is sent. The page and count arguments do not reach the request, so every
        // call asks the same question.
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        Subscription subscription = Net.getService().GetRedBagsRecord(HttpUtils.getJSONParam("GetRedBagsRecord", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<RedBagsRecordBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is not told about a network failure. Only the log shows it.
                        Log.e("onError", "获取红包纪录失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res<ArrayList<RedBagsRecordBean>> res) {
                        if (res.code == 200) {
                            // The returned list's size is passed as the count. An empty list
                            // passes 0.
                            view.addNews(res.data, res.data.size());
                        } else {
                            view.toast(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
