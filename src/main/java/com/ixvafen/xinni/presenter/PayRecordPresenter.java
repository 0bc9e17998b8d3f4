/*
 * Loads the current user's payment records and appends them to an ArrayView list. GetMyPayRecord
 * is the method that fetches them; the inherited getList paging hook has an empty body here.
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

public class PayRecordPresenter extends ListPresenter<ArrayView<PayRecordBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
    }
    /**
     * Builds the parameters here from the user id in UserUtil and the caller's flag.
     * HttpUtils.getJSONParam wraps them under the function name GetMyPayRecord.
     */
    public void GetMyPayRecord(String flag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        map.put("flag", flag);
        String params = HttpUtils.getJSONParam("GetMyPayRecord", map);
        Subscription sub = Net.getService()
                .GetMyPayRecord(params).subscribeOn(Schedulers.io())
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
                        // On code 200 the records go to addNews with 1 as the second argument. Any
                        // other code, and any network error, leaves the view untouched apart from
                        // a log line.
                        if (res.code == 200) {
                            view.addNews(res.data, 1);
                        }
                    }
                });
        addSubscription(sub);
    }
}
