/*
 * Fetches one page of the gifts the current user has sent and appends it to the attached list
 * view. It builds the same userid, pageindex and pagesize map as the received-gift list,
 * serializes it under the MySendGiftList name and calls the matching service method. The call runs
 * on the io scheduler, the reply is handled on the main thread, and the subscription goes to
 * addSubscription.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MySendGiftBean;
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

public class MySendGiftPresenter extends ListPresenter<ArrayView<MySendGiftBean>> {


    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        // The page number becomes a row offset: page 2 with rows 20 gives pageindex 20, and page 0
        // would give a negative offset.
        map.put("pageindex", (page - 1) * rows);
        map.put("pagesize", rows);
        String data = HttpUtils.getJSONParam("MySendGiftList", map);
        Subscription subscription = Net.getService().MySendGiftList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MySendGiftBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding progress before logging keeps the loading indicator from staying
                        // up after a network failure.
                        view.hideProgress();
                        Log.e("onError", "获取我送出的礼物失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<MySendGiftBean>> res) {
                        view.hideProgress();
                        // A non-200 code is only logged; addNews is not called, so earlier pages
                        // stay as they were.
                        if (res.code == 200) {
                            Log.e("onNext", "获取我送出的礼物成功");
                            view.addNews(res.data,res.recordCount);
                        } else {
                            Log.e("onNext", "获取我送出的礼物失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
