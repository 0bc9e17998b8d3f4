/*
 * Fetches the current user's pay records for a view that shows a list of PayRecordBean. The
 * request body comes from HttpUtils.getJSONParam with a map holding the user id and a
 * caller-supplied flag; the call runs on the IO scheduler and its result is handled on the main
 * thread. getList is empty, so records arrive only through GetMyPayRecord.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessTwoPresenter extends ListPresenter<ArrayView<PayRecordBean>>
{
    @Override
    public void getList(View rootView, int page, int count)
    {
    }

    /**
     * The user id is read with the application context from BaseApp, so this method does not need
     * the view's context.
     */
    public void GetMyPayRecord(String flag)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        map.put("flag",flag);

        String json = HttpUtils.getJSONParam("GetMyPayRecord", map);
        Subscription subscription = Net.getService().GetMyPayRecord(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<PayRecordBean>>>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("onError","获取充值记录失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<PayRecordBean>> res)
                    {
                        // On code 200 the whole list is added with a record count of 1; other
                        // codes and network errors reach the view as nothing but a log entry at
                        // most.
                        if(res.code==200)
                        {
                            view.addNews(res.data, 1);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
