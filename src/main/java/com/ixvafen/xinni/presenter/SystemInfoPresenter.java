/*
 * Loads one page of the current user's system messages. getList turns a page number and page size
 * into a starting row and row count. It sends them with the user id as a JSON request on the io
 * scheduler. A code-200 result is appended to the list view on the main thread. Other codes and
 * failures are only logged, so the view receives nothing for them.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.SystemInfoBean;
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
 * 描述：系统消息
 */
public class SystemInfoPresenter extends ListPresenter<ArrayView<SystemInfoBean>> {

    /**
     * rootView is not used. index is a page number starting at 1, and total is the page size.
     */
    public void getList(View rootView, int index, int total) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        UserUtil userUtil = new UserUtil(BaseApp.getContext());
        map.put("userid", userUtil.getUserId());
        // Converts the page number to a zero-based row offset. For example, index 3 with total 10
        // gives startRowIndex 20, and maximumRows 10 then returns rows 20 to 29.
        map.put("startRowIndex", (index - 1) * total);
        map.put("maximumRows", total);
        String json = HttpUtils.getJSONParam("SelectAllSysTem", map);
        Subscription subscription = Net.getService().SelectAllSysTem(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<SystemInfoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取系统消息列表失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<SystemInfoBean>> res) {
                        if (res.code == 200) {
                            Log.e("onNext", "获取系统消息列表成功");
                            // The count passed with the rows is the number actually returned,
                            // which can be smaller than total on the last page.
                            view.addNews(res.data, res.data.size());
                        } else {
                            Log.e("onNext", "获取系统消息列表失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
