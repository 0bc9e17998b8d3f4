/*
 * Loads one page of the feed for the current user and hands it to the view, using the same view
 * callbacks as the base presenter. getList builds the paging map and request() turns that map into
 * the service call. NearPeoplePresenter overrides request() to add lat and lng and call
 * SelectFuJinDongtai, while getList stays the same. The result is observed on the main thread so
 * the view can update directly.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the moments feed (the posts of me and my friends) and its comments; the comments
 * work as on my own posts.
 */
public class GroupPresenter extends MyGroupPresenter {
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        // The page number starts at 1 and is turned into a row offset. For example, page 3 with
        // count 10 gives startRowIndex 20 and maximumRows 10, so rows 20 to 29 are asked for.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);
        // The request comes from the overridable request() hook, so a subclass changes the
        // endpoint or adds fields without repeating the paging and result handling.
        addSubscription(request(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Group>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取朋友圈动态失败");
                        view.hideProgress();
                        view.errorSelectAllDongtai("获取朋友圈动态失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<Group>> res) {
                        // The progress indicator is hidden before the code is checked, so it
                        // closes on success and on a non-200 reply alike. onError hides it as
                        // well.
                        view.hideProgress();
                        if (res.code == 200) {
                            view.successSelectAllDongtai();
                            // recordCount, the total that the server reports, goes with the page
                            // so the list can tell whether more pages remain.
                            view.addNews(res.data, res.recordCount);
                        } else {
                            view.errorSelectAllDongtai(res.error);
                        }
                    }
                }));
    }

    /** The request for one page of the feed, given userid and the paging. */
    protected Observable<Res<ArrayList<Group>>> request(HashMap<String, Object> map) {
        return Net.getService().SelectAllDongtai(HttpUtils.getJSONParam("SelectAllDongtai", map));
    }
}
