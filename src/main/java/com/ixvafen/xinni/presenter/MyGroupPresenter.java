/*
 * Loads pages of Group entries for the current user and handles saving and deleting comments on
 * them. getList builds a map with the credentials, the function name SelectMyMessage, the user id
 * and a row window derived from page and count. It serializes the map to JSON, prefixes the JSON's
 * length, encrypts the result with AESOperator and sends it. The reply goes to addNews together
 * with the server's recordCount. SaveComment and DeletComment send a message string that is
 * already prepared and report only success or the server's error text; all callbacks run on the
 * main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGroupPresenter extends ListPresenter<GroupView<Group>> {
    @Override
    public void getList(View rootView, int page, int count) {
        Map map = new HashMap();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectMyMessage");
        // view.getContext() is dereferenced synchronously here, so the view must be attached
        // before getList is called.
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        // This is a zero-based row offset: with count 10, page 1 gives startRowIndex 0 and page 3
        // gives 20, and maximumRows limits the reply to count rows.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);

        String args = StringUtil.toJson(map);
        try {
            // The plaintext is the JSON's character length, an ampersand, then the JSON itself;
            // for example, a 57-character JSON becomes "57&{...}" before it is encrypted.
            args = AESOperator.getInstance().encrypt(args.length() + "&" + args);
            Subscription subscription = Net.getService()
                    .SelectMyMessage(args)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Group>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The progress indicator is hidden here as well as in onNext, so it
                            // does not stay visible after a network error.
                            Log.e("onError", "获取朋友圈动态失败");
                            e.printStackTrace();
                            view.hideProgress();
                            view.errorSelectAllDongtai("获取朋友圈动态失败");
                        }

                        @Override
                        public void onNext(Res<ArrayList<Group>> res) {
                            view.hideProgress();
                            if (res.code == 200) {
                                //更新UI
                                view.successSelectAllDongtai();
                                // The total passed to the view is the server's recordCount, not
                                // the size of this page, so the view can tell whether more pages
                                // remain.
                                view.addNews(res.data, res.recordCount);
                            } else {
                                view.errorSelectAllDongtai(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {
        }

    }

    /**
     * 保存评论数据
     */
    public void SaveComment(String message) {
        // message is sent unchanged; a transport failure only reaches the log, and the view hears
        // of the outcome only through a 200 code or the server's error text.
        Subscription subscription = Net.getService()
                .SaveComment(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Group>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "评论朋友圈失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<Group> res) {
                        if (res.code == 200) {
                            view.successSaveComment();
                        } else {
                            Log.e("onNext", "评论朋友圈失败");
                            view.errorSaveComment(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 删除动态评论
     */
    public void DeletComment(String message) {
        // Like SaveComment, failures in onError reach only the log; the view is called only for a
        // 200 code or an error reported by the server.
        Subscription subscription = Net.getService()
                .DeletComment(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "删除动态评论失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "删除动态评论成功");
                            view.successDeletComment();
                        } else {
                            Log.e("onNext", "删除动态评论失败");
                            view.errorDeletComment(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
