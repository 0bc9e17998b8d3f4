/*
 * Loads pages of guarantee transactions, filtered by type and gongxu, for a BusinessView; it also
 * posts and deletes comments and loads all professions. getList builds its request itself. It puts
 * the key, uid, function name, user id, paging and filters into a map, turns it into JSON, adds
 * the JSON length and '&' in front, and encrypts the result with AESOperator. Before the list
 * reaches the view, each item's comma-separated image paths are split into GroupPicture entries.
 * The other methods take a request string that is already prepared.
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

public class GuaranteeListPresenter extends ListPresenter<BusinessView<Guarantee>> {

    /**
     * List filter, 0 by default, sent with every getList request until setType changes it.
     */
    int type = 0;
    /**
     * Second list filter, 0 by default, sent with every request until setGongXu changes it.
     */
    int gongxu = 0;

    /**
     * 查询担保交易列表
     *
     * @param rootView
     * @param page
     * @param count
     */
    @Override
    public void getList(View rootView, int page, int count) {
        Map map = new HashMap();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectDanBaoList");
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        // Row offset from the 1-based page; for example, page 2 with count 10 gives 10.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);
        map.put("type", type);
        map.put("gongxu", gongxu);
        String json = StringUtil.toJson(map);
        // Any exception while encrypting or subscribing is caught and dropped, so no request is
        // sent and the view gets no callback.
        try {
            // The plaintext is the String.length of the JSON, then '&', then the JSON itself; for
            // example, 57-character JSON becomes "57&" followed by the JSON.
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            Subscription s = Net.getService()
                    .SelectDanBaoList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Guarantee>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError", "查询担保交易列表失败");
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res<ArrayList<Guarantee>> res) {
                            // Progress is hidden for any server reply, whatever the code; stream
                            // errors only log.
                            view.hideProgress();
                            if (res.code == 200) {
                                view.successSelectAllDongtai();
                                // For example, BigImagePath "a,b" with SmallImagePath "as,bs" adds
                                // GroupPicture(0,"as","a") and GroupPicture(1,"bs","b"). The loop
                                // runs over the big paths, so it expects at least as many small
                                // paths.
                                for (int i = 0; i < res.data.size(); i++) {
                                    String[] bigPath = convertStrToArray(res.data.get(i).BigImagePath);
                                    String[] smallPath = convertStrToArray(res.data.get(i).SmallImagePath);
                                    for (int j = 0; j < bigPath.length; j++) {
                                        res.data.get(i).PictureList.add(new GroupPicture(j, smallPath[j], bigPath[j]));
                                    }
                                }
                                // The server's recordCount is passed as the total, not the size of
                                // this page.
                                view.addNews(res.data, res.recordCount);
                            } else {
                                view.errorSelectAllDongtai(res.error);
                            }
                        }
                    });
            addSubscription(s);
        } catch (Exception e) {
        }
    }

    public static String[] convertStrToArray(String str) {
        // String.split drops trailing empty pieces, so "a,b," gives 2 entries, while an empty
        // string gives one empty entry.
        return str.split(",");
    }

    /**
     * 评论
     *
     * @param data
     */
    public void SaveComment(String data) {
        // Uses the SaveComment3 service call; the Guarantee in the reply is not read, only its
        // code.
        Subscription s = Net.getService()
                .SaveComment3(data)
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
        addSubscription(s);
    }

    /**
     * 删除动态评论
     *
     * @param data
     */
    public void DeletComment(String data) {
        // The reply is read as an untyped Res, and only its code decides success.
        Subscription s = Net.getService()
                .DeletComment(data)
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
        addSubscription(s);
    }

    /**
     * 查询所有行业
     * @param data
     */
    public void SelectAllProfession(String data) {
        // Fills the profession choices for the view, passing the whole list on success.
        Subscription s = Net.getService()
                .SelectAllProfession(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Profession>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is only logged and the progress indicator stays as it
                        // was.
                        Log.e("onError", "查询所有行业失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<Profession>> res) {
                        // Progress is hidden for any reply; a code other than 200 is only logged,
                        // with no view callback.
                        view.hideProgress();
                        if (res.code == 200) {
                            view.successSelectAllProfession(res.data);
                            Log.e("onNext", "查询所有行业成功");
                        } else {
                            Log.e("onNext", "查询所有行业失败");
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * Takes effect at the next getList call; it does not reload by itself.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read at the next getList call and sent as the gongxu field.
     */
    public void setGongXu(int gongXu) {
        this.gongxu = gongXu;
    }
}
