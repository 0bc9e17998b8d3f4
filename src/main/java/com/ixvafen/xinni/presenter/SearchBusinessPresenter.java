/*
 * Runs a paged keyword search for business entries, and in the same presenter also sends comment
 * saves and deletions and loads the full profession list. Each request is subscribed on the io
 * scheduler and its result is delivered on the Android main thread. There the attached view is
 * cast to BusinessView and called with the outcome. The keyword set through setKeyword is the only
 * state kept between calls, and getList sends nothing while it is empty. Every subscription is
 * passed to addSubscription.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.GroupPicture;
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

public class SearchBusinessPresenter extends ListPresenter<BusinessView<com.ixvafen.xinni.beans.Business>> {

        /**
         * Search text sent as the keyword field. It starts empty, so getList does nothing until
         * setKeyword supplies text. It must not be null, because getList calls equals on it before
         * anything else.
         */
        String keyword = "";

        /**
         * Only stores the text and sends no request, so a new search needs a following getList
         * call.
         */
        public void setKeyword(String keyword) {
                this.keyword = keyword;
        }

        /**
         * Builds the search request for one page and sends it encrypted. Pages are counted from 1:
         * with page 3 and count 10 the request asks for at most 10 rows starting at index 20. The
         * v argument is not read, and the user id is taken through the attached view's context.
         */
        @Override
        public void getList(View v, int page, int count) {

                // An empty keyword returns at once, with no request and no view callback, so a
                // progress indicator shown by the caller is left as it is.
                if (!keyword.equals("")) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("key", "YOUR_API_KEY");
                        params.put("uid", "YOUR_API_UID");
                        params.put("function", "Search");
                        params.put("userid", new UserUtil(view.getContext()).getUserId());
                        params.put("startRowIndex", (page - 1) * count);
                        params.put("maximumRows", count);
                        params.put("keyword", keyword);
                        // The chanel value is what separates this search from the sibling
                        // presenters, which call the same Search function with 2, 5 and 6.
                        params.put("chanel", 3);
                        String json = StringUtil.toJson(params);
                        String date = null;
                        try {
                                // The plaintext is the JSON's character count, an ampersand, then
                                // the JSON itself: a 118-character JSON becomes "118&{...}" before
                                // encryption. The encrypted string is the only argument to the
                                // service call.
                                date = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                                // If encryption or building the call throws, the empty catch below
                                // absorbs it: no request goes out, no subscription is added and
                                // the view gets no callback.
                                Subscription subscription = Net.getService().Search_BusList(date)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Res<ArrayList<com.ixvafen.xinni.beans.Business>>>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                        // On a network or parse failure a log line is
                                                        // written, the progress is hidden and the view
                                                        // gets an error callback with no server message.
                                                        Log.e("onError", "获取商圈列表失败");
                                                        e.printStackTrace();
                                                        ((BusinessView) view).hideProgress();
                                                        ((BusinessView) view).errorSelectAllDongtai(null);

                                                }

                                                @Override
                                                public void onNext(Res<ArrayList<com.ixvafen.xinni.beans.Business>> res) {
                                                        ((BusinessView) view).hideProgress();
                                                        // Only code 200 counts as success. The view is told
                                                        // of success first, then each entry is given its
                                                        // pictures, and then the list is added together with
                                                        // res.recordCount.
                                                        if (res.code == 200) {
                                                                ((BusinessView) view).successSelectAllDongtai();
                                                                // For each entry, the comma-separated image paths
                                                                // are turned into GroupPicture objects and appended
                                                                // to the entry's existing PictureList before the
                                                                // list reaches the view. Both path fields must be
                                                                // non-null, since convertStrToArray calls split on
                                                                // them.
                                                                for (int i = 0; i < res.data.size(); i++) {
                                                                        String[] strings = convertStrToArray(res.data.get(i).BigImagePath);
                                                                        String[] strings1 = convertStrToArray(res.data.get(i).SmallImagePath);
                                                                        // The picture count comes from the big-path list,
                                                                        // and index j pairs the j-th small and big paths.
                                                                        // For example, "s1,s2" with "b1,b2" yields pictures
                                                                        // (0, s1, b1) and (1, s2, b2). The small list needs
                                                                        // at least as many entries as the big one.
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
         * @param str
         * @return
         */
        public static String[] convertStrToArray(String str){
                // split takes a regex and drops trailing empty parts, so "a,b," gives [a, b]. An
                // empty string gives one empty element, so an entry with no image paths still
                // produces one picture with empty paths.
                String[] arr = str.split(",");//按","拆分
                return arr;
        }




        /**
         * Sends an already prepared comment payload to SaveComment2 and does no encryption here. A
         * transport failure is only logged. A non-200 reply passes the server's error text to the
         * view, and the progress indicator is not touched on any path.
         */
        public void SaveComment(String json) {
                Subscription subscription = Net.getService().SaveComment2(json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Res<com.ixvafen.xinni.beans.Business>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                        Log.e("onError", "评论朋友圈失败");
                                        e.printStackTrace();
                                }

                                @Override
                                public void onNext(Res<com.ixvafen.xinni.beans.Business> res) {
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
         * Deletes a comment using a payload built by the caller. Success and non-200 replies each
         * reach the view, but a transport failure is only logged, so the view hears nothing in
         * that case.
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
         * Loads every profession, passing the request string through as given. Any reply hides the
         * progress indicator. A transport failure only logs and leaves the progress indicator
         * showing. A non-200 reply also only logs, so the view gets no error callback.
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
