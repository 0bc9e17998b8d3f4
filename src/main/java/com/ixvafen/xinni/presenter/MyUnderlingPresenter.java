/*
 * Fetches one page of the users below the current user from MyNetxLevel, at the level the view
 * reports, and appends them to a list view. The user id comes from the application context, not
 * the view context. The page and count from the list framework become a row offset and a row
 * limit. Non-200 replies and network failures are only logged and are not shown to the user.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MyUnderlingBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.MyUnderlingView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的下级: one page of the users under this user, at the level the screen has selected (type 1
 * or 2), from MyNetxLevel.
 */
public class MyUnderlingPresenter extends ListPresenter<MyUnderlingView<MyUnderlingBean>> {

    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        // The level is read from the view at request time, so switching levels and calling getList
        // again fetches the other level.
        map.put("type", view.getType());
        // Same paging as the other list presenters: page 2 with count 20 gives startRowIndex 20.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);
        Subscription subscription = Net.getService().MyNetxLevel(HttpUtils.getJSONParam("MyNetxLevel", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MyUnderlingBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is not told about a failed call. Only the log shows it.
                        Log.e("onError", "获取我的下级失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res<ArrayList<MyUnderlingBean>> res) {
                        if (res.code == 200) {
                            // The size of the returned page is passed as the count, not a server
                            // total. A page of 7 items, for example, reports 7.
                            view.addNews(res.data, res.data.size());
                        } else {
                            Log.e("onNext", "获取我的下级失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
