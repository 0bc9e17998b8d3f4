/*
 * Fetches the current user's spending records for a view that shows a list of PayRecordBean. The
 * body is built by HttpUtils.getJSONParam from the user id, sent on the IO scheduler and handled
 * on the main thread; getList is empty, so records arrive only through GetSpendingList.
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

public class ConsumeRecordPresenter extends ListPresenter<ArrayView<PayRecordBean>>
{
    @Override
    public void getList(View rootView, int page, int count)
    {
    }


   public void GetSpendingList(String flag)
    {
        HashMap<String, Object> map = new HashMap<>();
        // The user id is read with the application context from BaseApp and is the only entry in
        // the request map.
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        String json = HttpUtils.getJSONParam("GetSpendingList", map);
        Subscription subscription = Net.getService().GetSpendingList(json)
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

                        // On code 200 the list is added with a record count of 1; other codes are
                        // ignored and network errors are only logged.
                        if(res.code==200)
                        {
                            view.addNews(res.data, 1);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
