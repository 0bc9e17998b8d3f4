/*
 * Loads a paged business list for a BusinessView and runs three other requests against the same
 * network service: saving a comment, deleting a comment and fetching all professions. Each request
 * subscribes on the IO scheduler, handles its result on the Android main thread and registers its
 * Subscription through addSubscription. The list request builds and encrypts its own payload from
 * a parameter map, while the other three take a string already prepared by the caller. The type
 * field, set through setType, is sent with each later list request, so it must be set before
 * getList for that call to use it.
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

public class BusinessPresenter extends ListPresenter<BusinessView<Business>>
{
    /**
     * Filter sent as the "type" parameter of the list request; it stays 0 until setType changes
     * it.
     */
    int type = 0;
    /**
     * Requests one page of businesses. The page number is 1-based and is turned into a row offset:
     * page 3 with count 10 gives startRowIndex (3-1)*10 = 20, and maximumRows is count. rootView
     * is not read here.
     */
    @Override
    public void getList(View rootView, int page, int count)
    {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectBusList");
        // The user id is read through UserUtil with the view's context, so the view must be
        // attached before getList runs.
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        map.put("startRowIndex", (page-1)*count);
        map.put("maximumRows", count);
        map.put("type", type);
        String json;
        json = StringUtil.toJson(map);
        String data = null;
        try
        {
            // The plaintext is the JSON's length, an ampersand, then the JSON itself; a
            // 120-character JSON becomes "120&" followed by that JSON before AES encryption, and
            // the ciphertext is the only argument to SelectBusList.
            data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            Subscription subscription = Net.getService().SelectBusList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Business>>>()
                    {
                        @Override
                        public void onCompleted()
                        {
                        }

                        // After a network error the progress indicator is hidden and the view is
                        // told that loading failed.
                        @Override
                        public void onError(Throwable e)
                        {
                            Log.e("onError","获取商圈列表失败");
                            e.printStackTrace();
                            view.hideProgress();
                            view.errorSelectAllDongtai(e.getMessage());
                        }

                        @Override
                        public void onNext(Res<ArrayList<Business>> res)
                        {
                            view.hideProgress();
                            // Only code 200 counts as success; any other code passes the server's
                            // error text to the view.
                            if (res.code == 200)
                            {
                                view.successSelectAllDongtai();
                                // Each business carries comma-separated big and small image paths.
                                // Both are split and paired by position into GroupPicture entries
                                // with index j, so the first big path goes with the first small
                                // path, and the number of big paths sets how many pictures are
                                // added.
                                for(int i=0;i<res.data.size();i++){
                                    String[] strs=res.data.get(i).BigImagePath.split(",");
                                    String[] strs2=res.data.get(i).SmallImagePath.split(",");
                                    for(int j=0;j<strs.length;j++){
                                        res.data.get(i).PictureList.add(new GroupPicture(j,strs2[j],strs[j]));
                                    }
                                }
                                // recordCount is the server's total, handed on together with this
                                // page's items.
                                view.addNews(res.data,res.recordCount);
                            } else
                            {
                                view.errorSelectAllDongtai(res.error);
                            }
                        }
                    });
            // Registered with the base presenter, as every request in this class is.
            addSubscription(subscription);
        } catch (Exception e)
        {

        }
    }


    /**
     * Splits on commas; a string with no comma gives a one-element array holding the whole string.
     */
    public static String[] convertStrToArray(String str) {
        //使用String的split方法
        return str.split(",");
    }

    /**
     * Sends a caller-prepared comment payload through SaveComment2. Code 200 tells the view of
     * success and any other code passes the server's error text; a network error is only logged
     * and printed, so the view hears nothing then.
     */
    public void SaveComment(String date)
    {
        Subscription subscription = Net.getService().SaveComment2(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Business>>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("onError","评论朋友圈失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<Business> res)
                    {
                        if(res.code==200)
                        {
                            view.successSaveComment();
                        }else
                        {
                            Log.e("onNext","评论朋友圈失败");
                            view.errorSaveComment(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
    /**
     * Deletes a comment with a caller-prepared payload, splitting on code 200 the same way as
     * SaveComment; network errors are only logged and printed.
     */
    public void DeletComment(String data)
    {
        Subscription subscription = Net.getService().DeletComment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("onError","删除评论失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res)
                    {
                        if(res.code==200)
                        {
                            Log.e("onNext","删除评论成功");
                            view.successDeletComment();
                        }else
                        {

                            Log.e("onNext","删除评论失败");
                            view.errorDeletComment(res.error);

                        }
                    }
                });
        addSubscription(subscription);
    }
   /**
    * Fetches every profession and hands the list to the view on code 200.
    */
   public void SelectAllProfession(String date)
    {
        Subscription subscription = Net.getService().SelectAllProfession(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Profession>>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("onError","查询所有行业失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<Profession>> res)
                    {
                        // The progress indicator is hidden for any response that arrives; a
                        // non-200 code is only logged.
                        view.hideProgress();
                        if(res.code==200)
                        {
                            view.successSelectAllProfession(res.data);
                            Log.e("onNext","查询所有行业成功");

                        }else
                        {
                            Log.e("onNext","查询所有行业失败");
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Changes the filter for the next getList; requests already sent keep the value they were
     * built with.
     */
    public void setType(int type){
        this.type = type;
    }
}
