/*
 * Runs a paged keyword search for group posts and sends comment saves and deletions, reporting
 * each outcome to a GroupView. Requests run on the io scheduler, results arrive on the Android
 * main thread, and each subscription is passed to addSubscription. The keyword field is the only
 * state kept between calls, and getList does nothing while it is empty. Unlike the business
 * search, the returned list reaches the view unchanged.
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

public class SearchGroupPresenter extends ListPresenter<GroupView<Group>> {
        /**
         * Search text for getList, where empty means no request is sent. It must not be null,
         * since getList calls equals on it first.
         */
        String keyword = "";

        public void setKeyword(String keyword) {
                this.keyword = keyword;
        }

        /**
         * Sends one page of the search, with pages counted from 1: page 2 and count 20 give
         * startRowIndex 20 and maximumRows 20. The v argument is unused, and the user id is read
         * through the attached view's context.
         */
        @Override
        public void getList(View v, int page, int count) {

                // With an empty keyword the method returns without a request and without any view
                // callback.
                if (!keyword.equals("")) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("key", "YOUR_API_KEY");
                        params.put("uid", "YOUR_API_UID");
                        params.put("function", "Search");
                        params.put("userid", new UserUtil(view.getContext()).getUserId());
                        params.put("startRowIndex", (page - 1) * count);
                        params.put("maximumRows", count);
                        params.put("keyword", keyword);
                        // chanel 2 is what separates this search from the sibling presenters that
                        // call the same Search function.
                        params.put("chanel", 2);
                        String json = StringUtil.toJson(params);
                        String date = null;
                        try {
                                // The plaintext is the JSON's character count, an ampersand and
                                // the JSON. It is encrypted into the single string the service
                                // takes.
                                date = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                                // An exception during encryption or setup ends in the empty catch:
                                // nothing is sent, nothing is passed to addSubscription and the
                                // view is not told.
                                Subscription subscription = Net.getService().Search_Dongtai(date)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Res<ArrayList<Group>>>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                        // On a transport failure a log line is written, the
                                                        // progress indicator is hidden and the view is told.
                                                        Log.e("onError", "搜索_朋友圈失败");
                                                        e.printStackTrace();
                                                        ((GroupView) view).hideProgress();
                                                        ((GroupView) view).errorSelectAllDongtai("搜索_朋友圈失败");
                                                }

                                                @Override
                                                public void onNext(Res<ArrayList<Group>> res) {
                                                        ((GroupView) view).hideProgress();
                                                        // Only code 200 counts as success. On success the
                                                        // data list and recordCount go to the view as
                                                        // received; any other code passes the server's error
                                                        // text instead.
                                                        if (res.code == 200) {
                                                                ((GroupView) view).successSelectAllDongtai();
                                                                ((GroupView) view).addNews(res.data, res.recordCount);
                                                        } else {
                                                                ((GroupView) view).errorSelectAllDongtai(res.error);
                                                        }
                                                }
                                        });
                                addSubscription(subscription);
                        } catch (Exception e) {

                        }
                }

        }

        /**
         * Posts a comment payload built by the caller through SaveComment, where the business
         * presenters use SaveComment2. A transport failure is only logged, while replies reach the
         * view through successSaveComment or errorSaveComment.
         */
        public void SaveComment(String json) {
                Subscription subscription = Net.getService().SaveComment(json)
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
                                                ((GroupView) view).successSaveComment();
                                        } else {
                                                Log.e("onNext", "评论朋友圈失败");
                                                ((GroupView) view).errorSaveComment(res.error);
                                        }
                                }
                        });
                addSubscription(subscription);
        }

        /**
         * Deletes a comment using a payload built by the caller. A transport failure is only
         * logged, while replies call the view's success method or its error method with the
         * server's text.
         */
        public void DeletComment(String json) {
                Subscription subscription = Net.getService().DeletComment(json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Res>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                        Log.e("onError", "删除评论失败");
                                        e.printStackTrace();
                                }

                                @Override
                                public void onNext(Res res) {
                                        if (res.code == 200) {
                                                Log.e("onNext", "删除评论成功");
                                                ((GroupView) view).successDeletComment();
                                        } else {
                                                Log.e("onNext", "删除评论失败");
                                                ((GroupView) view).errorDeletComment(res.error);
                                        }
                                }
                        });
                addSubscription(subscription);
        }
}
