/*
 * Loads pages of LiveBean entries through two methods that build identical request maps except for
 * the function name: getList uses SelectMyLiveList and SelectLiveList uses SelectLiveList. Each
 * map carries credentials, page and pagesize, fixed categoryid and search values and the user id.
 * It is serialized to JSON, prefixed with its length, encrypted with AESOperator and then passed
 * through StringUtil.replaceBlank. A 200 reply goes to addNews with the server's count, and
 * anything else goes to view.error; progress is hidden in both callbacks.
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
import com.ixvafen.xinni.view.LiveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLivePresenter extends ListPresenter<LiveView> {
    @Override
    public void getList(View rootView, int page, int count) {
        // Paging is by page number: page and pagesize are sent as given, unlike the row offsets
        // computed in the group and guarantee presenters.
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectMyLiveList");
        map.put("page", page);
        map.put("pagesize", count);
        map.put("categoryid", "0");
        map.put("search", "");
        // view.getContext() is dereferenced while the request is being built, so the view must be
        // attached first.
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        String args = StringUtil.toJson(map);
        try {
            args = AESOperator.getInstance().encrypt(args.length() + "&" + args);
            // replaceBlank is applied to the ciphertext after encryption, and the length prefix
            // was computed from the plain JSON before this step.
            args = StringUtil.replaceBlank(args);

            Subscription subscription = Net.getService()
                    .SelectMyLiveList(args)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<LiveBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every transport or parse failure shows the same fixed text, 网络错误
                            // ("network error"), rather than the exception message.
                            view.hideProgress();
                            view.error("网络错误");
                        }

                        @Override
                        public void onNext(Res<ArrayList<LiveBean>> res) {
                            view.hideProgress();
                            if (res.code == 200) {
                                // The total comes from res.count, not recordCount as in the other
                                // list presenters.
                                view.addNews(res.data, res.count);
                            } else {
                                view.error(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {
            // If encryption or request setup throws, only the stack trace is printed; no request
            // is sent, so neither callback runs and progress is not hidden.
            e.printStackTrace();
        }
    }

    /**
     * Same steps as getList except for the SelectLiveList function name and service call; page,
     * count and the user id are handled identically.
     */
    public void SelectLiveList(View rootView, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveList");
        map.put("page", page);
        map.put("pagesize", count);
        map.put("categoryid", "0");
        map.put("search", "");
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        String args = StringUtil.toJson(map);
        try {
            args = AESOperator.getInstance().encrypt(args.length() + "&" + args);
            args = StringUtil.replaceBlank(args);
            Subscription subscription = Net.getService()
                    .SelectLiveList(args)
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
                        public void onNext(Res<ArrayList<LiveBean>> res) {
                            view.hideProgress();
                            if (res.code == 200) {
                                view.addNews(res.data, res.count);
                            } else {
                                view.error(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
