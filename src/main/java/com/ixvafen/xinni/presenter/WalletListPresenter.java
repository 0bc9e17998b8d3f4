/*
 * Fetches the current user's received red packets and passes the whole list to a WalletListView on
 * the main thread. The server function name comes from the view, and the endpoint is always
 * MyRecvicePacket. A non-200 reply shows as a toast, and a network failure is only logged.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.WalletList;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.WalletListView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 红包记录: the red packets this user received, with the function code the view gives.
 */
public class WalletListPresenter extends ListPresenter<WalletListView> {

    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        // view.getFunction() names the function in the JSON parameter, so one presenter can send
        // different functions with the same userid map. Page and count are not sent.
        Subscription subscription = Net.getService().MyRecvicePacket(HttpUtils.getJSONParam(view.getFunction(), map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<WalletList>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the log shows a failed call. The view receives no callback.
                        Log.e("onError", "获取红包记录失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res<ArrayList<WalletList>> res) {
                        if (res.code == 200) {
                            // The list goes to success as one whole, not through addNews.
                            view.success(res.data);
                        } else {
                            view.toast(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
