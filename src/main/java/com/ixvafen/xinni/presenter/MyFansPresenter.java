/*
 * Fetches the pages of the current user's fans and adds them to an ArrayView. getList puts the
 * user id, page, pagesize, an empty search and type 0 into a map. HttpUtils.getJSONParam wraps the
 * map under the MyFansList function name, and the result is sent through Net's MyFansList call on
 * the io scheduler, with the reply handled on the main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MyFansBean;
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

public class MyFansPresenter extends ListPresenter<ArrayView<MyFansBean>> {

    @Override
    public void getList(View v, int page, int count) {
        HashMap<String, Object> params = new HashMap<>();
        // The user id is read through BaseApp's context, so building the request does not depend
        // on the view. The view is first used when a reply arrives.
        params.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        params.put("page", page);
        params.put("pagesize", count);
        params.put("search", "");
        params.put("type", 0);

        String jsonParam = HttpUtils.getJSONParam("MyFansList", params);
        Subscription rx = Net.getService().MyFansList(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MyFansBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError","获取我的粉丝列表失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<MyFansBean>> memberRankRes) {
                        if (memberRankRes.code == 200) {
                            Log.e("onNext","获取我的粉丝列表成功");
                            // The count passed is the size of this page rather than a total. Only
                            // a 200 reply reaches the view: failures are only logged, with no
                            // hideProgress call.
                            view.addNews(memberRankRes.data,memberRankRes.data.size());
                        } else {
                            Log.e("onNext","获取我的粉丝列表失败");
                        }
                    }
                });
        addSubscription(rx);
    }

}
