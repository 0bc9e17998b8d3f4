/*
 * Loads the current user's recharge records into a list view. The request body is built here from
 * the user id and sent on the io scheduler. The result is appended to the view on the main thread,
 * and the Subscription is registered through addSubscription.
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

/**
 * Function：充值记录 活动业务类
 *
 */
public class
IncomeRecordPresenter extends ListPresenter<ArrayView<PayRecordBean>> {

    /**
     * This paging hook has no body, so records arrive only through GetTipLogList.
     */
    @Override
    public void getList(View rootView, int page, int count){

    }

    /**
     * The str argument is never read. The body is always a GetTipLogList JSON param that holds
     * only the user id, taken from the application context. Only code 200 changes the view. Other
     * codes leave it untouched, and errors only add a log line.
     */
    public void GetTipLogList(String str) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        String json = HttpUtils.getJSONParam("GetTipLogList", map);
        Subscription subscription = Net.getService()
                .GetTipLogList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<PayRecordBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取充值记录失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<PayRecordBean>> res) {
                        if (res.code == 200) {
                            view.addNews(res.data, 1);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
