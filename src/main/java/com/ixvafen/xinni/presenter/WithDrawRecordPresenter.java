/*
 * Loads the user's withdrawal records for the filter the view reports through getFlag. getList
 * sends the user id and that flag as a JSON request on the io scheduler. On a code-200 result it
 * appends every returned record and hides progress on the main thread. Any other outcome leaves
 * the view untouched apart from a log line on errors.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.WithDrawRecordBean;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.WithDrawRecordView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：提现详情
 */
public class WithDrawRecordPresenter extends ListPresenter<WithDrawRecordView<WithDrawRecordBean>> {

    /**
     * rootView, index and total are not used. Each call asks for the full record list for the
     * current flag, not for one page.
     */
    public void getList(View rootView, int index, int total) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        UserUtil userUtil = new UserUtil(BaseApp.getContext());
        map.put("userid", userUtil.getUserId());
        // The flag is read from the view at call time, so the view must be attached before getList
        // runs.
        map.put("flag", view.getFlag());
        String json=HttpUtils.getJSONParam("WithDrawListDeital",map);
        Subscription subscription = Net.getService().WithDrawListDeital(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<WithDrawRecordBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取收支明细失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<WithDrawRecordBean>> res) {
                        // Non-200 codes have no branch: no callback fires and progress stays
                        // visible.
                        if (res.code == 200) {
                            // The size passed is the number of records actually returned.
                            view.addNews(res.data,res.data.size());
                            view.hideProgress();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
