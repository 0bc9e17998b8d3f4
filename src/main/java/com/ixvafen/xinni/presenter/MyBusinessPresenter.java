/*
 * Loads the current user's own Business posts and handles comment saving, comment deletion and the
 * profession list for a BusinessView. getList builds its own request: a map with row-based paging
 * is turned into JSON, prefixed with its length and an ampersand, and encrypted by AESOperator.
 * The other three methods take a string the caller has already encoded. Before the list reaches
 * the view, each record's comma-separated big and small image paths are split and paired by index
 * into GroupPicture entries. Every request runs on the io scheduler, is observed on the main
 * thread and is registered with the inherited presenter.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Business;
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

public class MyBusinessPresenter extends ListPresenter<BusinessView<Business>> {
    int type = 0;

    @Override
    public void getList(View v, int page, int count) {
        Map map = new HashMap();
        map.put("key","YOUR_API_KEY");
        map.put("uid","YOUR_API_UID");
        map.put("function","SelectUserBusList");
        map.put("userid",new UserUtil(view.getContext()).getUserId()); // 用户id
        // Pages are 1-based and become a zero-based row offset: with count 10, page 1 gives
        // startRowIndex 0 and page 3 gives 20. Page 0 would give a negative offset.
        map.put("startRowIndex",(page-1)*count); // 起始行号
        map.put("maximumRows",count);//每页显示条数
        String json = StringUtil.toJson(map);
        //获取AES加密方法实例,并加密
        String jmi = null;
        try {
            // If encryption throws, the catch below discards the exception, so no request is made
            // and the view gets no callback.
            jmi = AESOperator.getInstance().encrypt(json.length()+"&"+json);
            Subscription rxSubscription = Net.getService()
                    .SelectUserBusList(jmi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Business>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError","查询我发布的商圈列表失败");
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res<ArrayList<Business>> result) {
                            // Progress is hidden only when a reply arrives, because onError above
                            // does not call hideProgress.
                            view.hideProgress();
                            if (result.code == 200) {
                                // The success callback runs before the pictures are split, so the
                                // view is notified ahead of addNews.
                                view.successSelectAllDongtai();
                                // 拆分图片
                                for (int i = 0; i < result.data.size(); i++) {
                                    // With BigImagePath "a.jpg,b.jpg" and SmallImagePath
                                    // "a_s.jpg,b_s.jpg" the loop adds
                                    // GroupPicture(0,"a_s.jpg","a.jpg") and
                                    // GroupPicture(1,"b_s.jpg","b.jpg"). The index follows the
                                    // big-image list, so both strings must hold the same number of
                                    // entries and PictureList must already exist.
                                    String[] s = convertStrToArray(result.data.get(i).BigImagePath);
                                    String[] s_s = convertStrToArray(result.data.get(i).SmallImagePath);
                                    for (int j = 0;j<s.length;j++){
                                        result.data.get(i).PictureList.add(new GroupPicture(j,s_s[j],s[j]));
                                    }
                                }
                                // The total handed to the view comes from result.recordCount, not
                                // from result.count as in the live-list presenters.
                                view.addNews(result.data, result.recordCount);
                            } else {
                                view.errorSelectAllDongtai(result.error);
                            }
                        }
                    });
            addSubscription(rxSubscription);
        } catch (Exception e) {
        }

    }
    /**
     * Splits on commas with String.split: "a,b" gives ["a","b"], an empty string gives one empty
     * element, and trailing empty entries are dropped, so "a,b," also gives two elements.
     */
    public static String[] convertStrToArray(String str){
        return str.split(",");
    }
    // 评论
    public void SaveComment(String jmi) {
        // The request goes through the SaveComment2 service call. Only the reply code is used: the
        // returned Business is ignored, and transport errors are only logged.
        Subscription rxSubscription = Net.getService()
                .SaveComment2(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Business>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError","评论朋友圈失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<Business> result) {
                        if (result.code == 200) {
                            view.successSaveComment();
                        } else {
                            Log.e("onNext","评论朋友圈失败");
                            view.errorSaveComment(result.error);
                        }
                    }
                });
        addSubscription(rxSubscription);
    }

    // 删除动态评论
    public void DeletComment(String jmi){
        // A 200 reply calls successDeletComment, and any other code passes the server's error text
        // to errorDeletComment. A transport error reaches no view callback.
        Subscription rxSubscription = Net.getService()
                .DeletComment(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError","删除动态评论失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res result) {
                        if (result.code == 200) {
                            Log.e("onNext","删除动态评论成功");
                            view.successDeletComment();
                        } else {
                            Log.e("onNext","删除动态评论失败");
                            view.errorDeletComment(result.error);
                        }
                    }
                });
        addSubscription(rxSubscription);
    }

    public void SelectAllProfession(String jmi) {
        Subscription rxSubscription = Net.getService().SelectAllProfession(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Profession>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError","查询所有行业失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<Profession>> result) {
                        // Progress is hidden on any reply, but a non-200 reply is only logged and
                        // the view gets no error callback. Transport errors do not hide progress.
                        view.hideProgress();
                        if (result.code == 200) {
                            view.successSelectAllProfession(result.data);
                            Log.e("onNext","查询所有行业成功");
                        } else {
                            Log.e("onNext","查询所有行业失败");
                        }
                    }
                });
        addSubscription(rxSubscription);
    }

    public void setType(int type) {
        this.type = type;
    }

}
