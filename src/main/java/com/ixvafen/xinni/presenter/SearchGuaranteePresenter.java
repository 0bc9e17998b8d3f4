/*
 * Runs a paged keyword search for guarantee entries and shows them through a BusinessView. It also
 * sends comment saves and deletions and loads the profession list. Each request is subscribed on
 * the io scheduler and observed on the Android main thread, and every subscription goes to
 * addSubscription. The keyword set through setKeyword is the only shared state, and getList sends
 * nothing while it is empty. Search results are given their pictures from comma-separated path
 * fields before they reach the view.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Business;
import com.ixvafen.xinni.beans.GroupPicture;
import com.ixvafen.xinni.beans.Guarantee;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGuaranteePresenter extends ListPresenter<BusinessView<Guarantee>> {

        /**
         * Text for the keyword field of the search. Empty means getList sends nothing, and null
         * would make getList's equals call throw.
         */
        String keyword = "";

        /**
         * Only stores the text; the search itself starts on the next getList call.
         */
        public void setKeyword(String keyword) {
                this.keyword = keyword;
        }

        /**
         * Sends one encrypted search request for a page counted from 1. For example, page 4 with
         * count 15 requests at most 15 rows from index 45. The v argument is not read.
         */
        @Override
        public void getList(View v, int page, int count) {

                // No request and no view callback happen while the keyword is empty.
                if (!keyword.equals("")) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("key", "YOUR_API_KEY");
                        params.put("uid", "YOUR_API_UID");
                        params.put("function", "Search");
                        params.put("userid", new UserUtil(view.getContext()).getUserId());
                        params.put("startRowIndex", (page - 1) * count);
                        params.put("maximumRows", count);
                        params.put("keyword", keyword);
                        // chanel 6 distinguishes this search from the sibling presenters that send
                        // the same Search function name.
                        params.put("chanel", 6);
                        String json = StringUtil.toJson(params);
                        String date = null;
                        try {
                                // The encrypted plaintext is the JSON's character count, an
                                // ampersand, then the JSON: 90 characters of JSON give "90&{...}".
                                date = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                                // Anything thrown while encrypting or setting up the call is
                                // caught by the empty catch below, so nothing is sent and the view
                                // receives no callback.
                                Subscription subscription = Net.getService().Search_DanBaoList(date)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Res<ArrayList<Guarantee>>>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                        // A log line is written, the progress indicator is
                                                        // hidden and the view gets an error callback.
                                                        Log.e("onError", "获取商圈列表失败");
                                                        e.printStackTrace();
                                                        ((BusinessView) view).hideProgress();
                                                        ((BusinessView) view).errorSelectAllDongtai("获取商圈列表失败");

                                                }

                                                @Override
                                                public void onNext(Res<ArrayList<Guarantee>> res) {
                                                        ((BusinessView) view).hideProgress();
                                                        // Code 200 is the only success path. The view is
                                                        // told first, then pictures are attached, then the
                                                        // list and recordCount are added; any other code
                                                        // passes the server's error text to the view.
                                                        if (res.code == 200) {
                                                                ((BusinessView) view).successSelectAllDongtai();
                                                                // Each entry's BigImagePath and SmallImagePath are
                                                                // split on commas and appended as GroupPicture
                                                                // objects to its existing PictureList. Both fields
                                                                // must be non-null for the split to run.
                                                                for (int i = 0; i < res.data.size(); i++) {
                                                                        String[] strings = convertStrToArray(res.data.get(i).BigImagePath);
                                                                        String[] strings1 = convertStrToArray(res.data.get(i).SmallImagePath);
                                                                        // The big-path list sets the count, and j pairs the
                                                                        // j-th small and big paths with index j. For
                                                                        // example, "s1" with "b1" yields one picture (0, s1,
                                                                        // b1). The small list must be at least as long as
                                                                        // the big one.
                                                                        for (int j = 0; j < strings.length; j++) {
                                                                                res.data.get(i).PictureList.add(new GroupPicture(j, strings1[j], strings[j]));
                                                                        }
                                                                }
                                                                ((BusinessView) view).addNews(res.data, res.recordCount);
                                                                ((BusinessView) view).hideProgress();
                                                        } else {
                                                                ((BusinessView) view).errorSelectAllDongtai(res.error);
                                                        }
                                                }
                                        });
                                addSubscription(subscription);
                        } catch (Exception e) {

                        }
                }
        }

        /**
         * 把逗号分隔的字符串转换成数组
         *
         * @param str
         * @return
         */
        public static String[] convertStrToArray(String str) {
                // Because split takes a regex and drops trailing empty parts, "x,y," gives [x, y].
                // An empty input gives a single empty element, so one picture with empty paths
                // still results.
                String[] arr = str.split(",");//按","拆分
                return arr;
        }


        /**
         * Sends a comment payload the caller already built, through SaveComment2, without
         * encrypting it here. A transport failure only logs; replies call the view's success
         * method or errorSaveComment with the server's text.
         */
        public void SaveComment(String json) {
                Subscription subscription = Net.getService().SaveComment2(json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Res<Business>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                        Log.e("onError", "评论朋友圈失败");
                                        e.printStackTrace();
                                }

                                @Override
                                public void onNext(Res<Business> res) {
                                        if (res.code == 200) {
                                                ((BusinessView) view).successSaveComment();
                                        } else {
                                                Log.e("onNext", "评论朋友圈失败");
                                                ((BusinessView) view).errorSaveComment(res.error);
                                        }
                                }
                        });
                addSubscription(subscription);
        }

        /**
         * Deletes a comment using a payload built by the caller. Replies reach the view on both
         * codes, but a transport failure is logged only.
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
                                        Log.e("onError", "删除动态评论失败");
                                        e.printStackTrace();
                                }

                                @Override
                                public void onNext(Res res) {
                                        if (res.code == 200) {
                                                Log.e("onNext", "删除动态评论成功");
                                                ((BusinessView) view).successDeletComment();
                                        } else {
                                                Log.e("onNext", "删除动态评论失败");
                                                ((BusinessView) view).errorDeletComment(res.error);
                                        }
                                }
                        });
                addSubscription(subscription);
        }

        /**
         * Fetches every profession with the given request string. Any reply hides the progress
         * indicator, but a transport failure only logs without hiding it. A non-200 reply gives
         * the view no callback.
         */
        public void SelectAllProfession(String date) {
                Subscription subscription = Net.getService().SelectAllProfession(date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Res<ArrayList<Profession>>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                        Log.e("onError", "查询所有行业失败");
                                }

                                @Override
                                public void onNext(Res<ArrayList<Profession>> res) {
                                        ((BusinessView) view).hideProgress();
                                        if (res.code == 200) {
                                                ((BusinessView) view).successSelectAllProfession(res.data);
                                                Log.e("onNext", "查询所有行业成功");
                                        } else {
                                                Log.e("onNext", "查询所有行业失败");
                                        }
                                }
                        });

                addSubscription(subscription);
        }

}
