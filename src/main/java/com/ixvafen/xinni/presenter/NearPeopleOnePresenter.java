/*
 * Loads users near a stored coordinate and sends position updates to the server. setLatAndLng has
 * to be called before getList, because getList reads the lat and lng fields when it builds the
 * SelectNearbyUser request, and both are 0.0 until set. The request runs on the io scheduler, and
 * on the main thread a 200 reply is appended to the list view with the server's count.
 * UpdateUserJW sends a request string it is given and only logs success.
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

public class NearPeopleOnePresenter extends ListPresenter<ArrayView<NearPeopleOne>> {
    /**
     * Public and mutable; getList reads them at call time, so a change applies only to pages
     * requested afterwards.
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
        // startRowIndex receives page unchanged, with no conversion to a row offset, and rows goes
        // to maximumRows.
        map.put("startRowIndex", page);
        map.put("maximumRows", rows);
        // key, uid and length are the same fixed values on every request; only userid, paging and
        // coordinates vary.
        map.put("length", 2000000000);
        map.put("lat", lat);
        map.put("lng", lng);
        String data = HttpUtils.getJSONParam("SelectNearbyUser", map);
        Subscription subscription = Net.getService().SelectNearbyUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<NearPeopleOne>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<ArrayList<NearPeopleOne>> res) {
                        // On 200, the number of items is logged and res.count is passed as the
                        // total; other codes are not reported.
                        if (res.code == 200) {
                            ToolsUtils.print("size", res.data.size() + "");
                            view.addNews(res.data, res.count);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 更新经纬度
     */
    public void UpdateUserJW(String data) {
        // data is sent exactly as given; this method adds no user id or coordinates of its own.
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
