/*
 * Loads pages of the user's Guarantee entries and also handles comments and a lookup of all
 * professions. getList builds a credentials map for SelectUserDanBList with the user id and a row
 * window. It serializes the map to JSON, prefixes the JSON's length, encrypts it with AESOperator
 * and sends it. On a 200 reply, each entry's comma-separated big and small image paths are turned
 * into GroupPicture objects in that entry's PictureList before the page and recordCount go to the
 * view. SaveComment, DeletComment and SelectAllProfession send strings built by the caller and
 * report on the main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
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

public class MyGuaranteePresenter extends ListPresenter<BusinessView<Guarantee>> {

    int type = 0;

    @Override
    public void getList(View rootView, int page, int count) {
        Map map = new HashMap();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectUserDanBList");
        // view.getContext() is read synchronously, so the view must already be attached when
        // getList runs.
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        // With count 15, page 2 gives startRowIndex 15, which asks for rows 15 to 29.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);
        String args = StringUtil.toJson(map);

        try {
            // As in the other list presenters, the JSON length and an ampersand are put in front
            // of the JSON, so a 40-character JSON is encrypted as "40&{...}".
            args = AESOperator.getInstance().encrypt(args.length() + "&" + args);
            Subscription subscription = Net.getService()
                    .SelectUserDanBList(args)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Guarantee>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError", "查询我发布的商圈列表失败");
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res<ArrayList<Guarantee>> res) {
                            view.hideProgress();
                            if (res.code == 200) {
                                view.successSelectAllDongtai();
                                // Pictures are appended to each entry's existing PictureList, so
                                // that list must already exist on every parsed Guarantee before
                                // this loop runs.
                                for (int i = 0; i < res.data.size(); i++) {
                                    String[] bls = convertStrToArray(res.data.get(i).BigImagePath);
                                    String[] sls = convertStrToArray(res.data.get(i).SmallImagePath);

                                    // The loop length comes from the big-image paths, so
                                    // SmallImagePath needs at least as many comma-separated
                                    // entries; big "a,b" with small "c,d" yields
                                    // GroupPicture(0,"c","a") and GroupPicture(1,"d","b").
                                    for (int j = 0; j < bls.length; j++) {
                                        res.data.get(i).PictureList.add(new GroupPicture(j, sls[j], bls[j]));
                                    }
                                }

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
     * String.split drops trailing empty pieces, so "a,b," gives two entries; a null str throws
     * NullPointerException inside onNext.
     */
    public static String[] convertStrToArray(String str) {
        return str.split(","); //拆分字符为"," ,然后把结果交给数组strArray
    }

    /*保存评论数据*/
    public void SaveComment(String message) {
        // Calls SaveComment3 on the service rather than SaveComment; a failure in onError only
        // reaches the log.
        Subscription subscription = Net.getService()
                .SaveComment3(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Guarantee>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "评论朋友圈失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<Guarantee> res) {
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

    /*删除动态评论*/
    public void DeletComment(String message) {
        // This is the same service call as in the group presenter; the view is told only about a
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
                        Log.e("onError", "删除评论失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            Log.e("onNext", "删除评论成功");
                            view.successDeletComment();
                        } else {
                            Log.e("onNext", "删除评论失败");
                            view.errorDeletComment(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /*查询所有行业*/
    public void SelectAllProfession(String message) {
        // On a 200 code the profession list goes to successSelectAllProfession; a non-200 code is
        // only logged, and onError logs a single line with no stack trace and no view call.
        Subscription subscription = Net.getService()
                .SelectAllProfession(message)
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
                        view.hideProgress();

                        if (res.code == 200) {
                            view.successSelectAllProfession(res.data);
                            Log.e("onNext", "查询所有行业成功");
                        } else {
                            Log.e("onNext", "查询所有行业失败");
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void setType(int type) {
        this.type = type;
    }
}
