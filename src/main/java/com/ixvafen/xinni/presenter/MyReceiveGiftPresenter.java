/*
 * Fetches one page of the gifts the current user has received and appends it to the attached list
 * view. getList puts the stored user id and the paging values in a map, serializes it with
 * HttpUtils.getJSONParam under the MyReceiveGiftList name, runs the call on the io scheduler and
 * handles the reply on the Android main thread. The resulting subscription is handed to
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

public class MyReceiveGiftPresenter extends ListPresenter<ArrayView<MySendGiftBean>> {


    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        // pageindex is a zero-based row offset, not a page number, so page is expected to start at
        // 1: with rows 10, page 1 gives 0 and page 3 gives 20.
        map.put("pageindex", (page - 1) * rows);
        map.put("pagesize", rows);
        String data = HttpUtils.getJSONParam("MyReceiveGiftList", map);
        Subscription subscription = Net.getService().MyReceiveGiftList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MySendGiftBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on failure as well, so the view does not stay in its
                        // loading state.
                        view.hideProgress();
                        Log.e("onError", "获取我收到的礼物失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<MySendGiftBean>> res) {
                        view.hideProgress();
                        // Only code 200 reaches the list, together with the server's recordCount;
                        // any other code only logs, leaving the list unchanged.
                        if (res.code == 200) {
                            Log.e("onNext", "获取我收到的礼物成功");
                            view.addNews(res.data,res.recordCount);
                        } else {
                            Log.e("onNext", "获取我收到的礼物失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
