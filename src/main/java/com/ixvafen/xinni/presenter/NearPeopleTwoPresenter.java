/*
 * Loads nearby users through SelectNearbyUserXS and sends position updates to the server. getList
 * builds its request from the stored lat and lng fields, so setLatAndLng has to run first, or the
 * search is made from 0.0, 0.0. The call runs on the io scheduler, and the reply is handled on the
 * main thread: a 200 appends users to the list view, and other codes are logged. UpdateUserJW
 * sends a caller-built request and only logs success.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.NearPeopleOne;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearPeopleTwoPresenter extends ListPresenter<ArrayView<NearPeopleOne>> {
    /**
     * Default to 0.0 and are read only when getList builds a request.
     */
    public double lat;
    public double lng;

    public void setLatAndLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        // startRowIndex is the page value itself, which is also logged just below for tracing.
        map.put("startRowIndex", page);
        ToolsUtils.print("page", page + "");
        map.put("maximumRows", rows);
        // length is a fixed constant here and differs from the one NearPeopleOnePresenter sends;
        // key and uid are also fixed.
        map.put("length", 2000000);
        map.put("lat", lat);
        map.put("lng", lng);
        String data = HttpUtils.getJSONParam("SelectNearbyUserXS", map);
        Subscription subscription = Net.getService().SelectNearbyUserXS(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<NearPeopleOne>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<NearPeopleOne>> res) {
                        if (res.code == 200) {
                            ToolsUtils.print("size", res.data.size() + "");
                            // The total given to addNews is rows, the requested page size, not a
                            // count from the response; with rows 20 every page reports 20 whatever
                            // the server returned.
                            view.addNews(res.data, rows);
                        }else {
                            // Only the code is logged; the list and any progress state are left
                            // unchanged.
                            ToolsUtils.print("code",""+res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 更新经纬度
     */
    public void UpdateUserJW(String data) {
        // The request string is passed through untouched, so callers must already have added the
        // user id and coordinates.
        Subscription subscription = Net.getService().UpdateUserJW(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            ToolsUtils.print("near", "更新坐标成功");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
