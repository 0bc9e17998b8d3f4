/*
 * Loads pages of live rooms for the current user and feeds them to a LiveSmallView. getList and
 * SelectLiveList build the same parameter map, with function SelectLiveList, the given page and
 * pagesize, categoryid "0" and an empty search. Both encrypt "<length>&<json>" with AESOperator,
 * send it through Net's SelectLiveList on the io scheduler and handle the reply on the main
 * thread. A transport failure hides progress and shows a fixed network-error message, while a
 * non-200 reply shows the server's error text. Both methods register their subscription with the
 * inherited presenter.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LiveSmallView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveSmallPresenter extends ListPresenter<LiveSmallView> {

    @Override
    public void getList(View v, int page, int count) {

        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveList");
        // page and count go through unchanged as page and pagesize, so paging arithmetic is left
        // to the server. userid is put in as the raw value from UserUtil, not turned into a string
        // as in the search request.
        map.put("page", page);
        map.put("pagesize", count);
        // categoryid "0" and an empty search string pin this request to the unfiltered list.
        map.put("categoryid", "0");
        map.put("search", "");
        map.put("userid", new UserUtil(view.getContext()).getUserId());


        String json = StringUtil.toJson(map);
        try {
            // For a JSON string of 120 characters the encrypted plaintext is "120&{...}". An
            // exception from encryption is only printed by the catch below, and the view then gets
            // no progress or error callback.
            String jmi = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            jmi = StringUtil.replaceBlank(jmi);

            Subscription rxSubscription = Net.getService()
                    .SelectLiveList(jmi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<LiveBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            // The exception's own message is dropped, so the view always sees the
                            // same fixed network-error text.
                            view.error("网络错误");
                        }

                        @Override
                        public void onNext(Res<ArrayList<LiveBean>> result) {
                            view.hideProgress();
                            if (result.code == 200) {
                                // Unlike the search presenter, a 200 reply reaches addNews even
                                // when the list is empty, together with the server's count.
                                view.addNews(result.data, result.count);
                            } else {
                                view.error(result.error);
                            }
                        }
                    });
            addSubscription(rxSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as getList with the same page and count meaning and handles the reply
     * the same way, so a change to one usually needs the same change in the other.
     */
    public void SelectLiveList(View v, int page, int count) {

        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveList");
        map.put("page", page);
        map.put("pagesize", count);
        map.put("categoryid", "0");
        map.put("search", "");
        map.put("userid", new UserUtil(view.getContext()).getUserId());

        String json = StringUtil.toJson(map);
        try {
            String jmi = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            jmi = StringUtil.replaceBlank(jmi);

            Subscription rxSubscription = Net.getService()
                    .SelectLiveList(jmi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<LiveBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            view.error("网络错误");
                        }

                        @Override
                        public void onNext(Res<ArrayList<LiveBean>> result) {
                            view.hideProgress();
                            if (result.code == 200) {
                                view.addNews(result.data, result.count);
                            } else {
                                view.error(result.error);
                            }
                        }
                    });
            addSubscription(rxSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
