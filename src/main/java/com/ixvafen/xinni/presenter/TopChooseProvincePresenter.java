/*
 * Supplies area options for the address picker. SelectAreaByParent sends a caller-built JSON query
 * on the io scheduler. On the main thread it appends the returned Area list to the list view when
 * the code is 200. The paged getList does nothing, so loading happens only through
 * SelectAreaByParent.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Area;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：选择地址
 */
public class TopChooseProvincePresenter extends ListPresenter<ArrayView<Area>> {

    /**
     * Empty, so paging requests from the list base produce no query.
     */
    public void getList(View rootView, int index, int total) {

    }

    /**
     * 查询地区
     */
    public void SelectAreaByParent(String json) {
        // The JSON is sent unchanged, so the caller chooses which parent's child areas come back.
        Subscription subscription = Net.getService().SelectAreaByParent(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Area>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "查询所有行业失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<Area>> res) {
                        if (res.code == 200) {
                            // The returned areas are added in one call with a count of 1. Other
                            // codes and failures only log, leaving the list unchanged.
                            view.addNews(res.data, 1);
                        } else {
                            Log.e("onNext", "查询所有行业成功");
                            Log.e("onNext", "查询所有行业失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
