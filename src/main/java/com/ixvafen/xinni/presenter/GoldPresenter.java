/*
 * Reads the user's gold coin balance and asks the server for a recharge charge, for a GoldView.
 * Both methods send the given request string on the IO scheduler, deliver the reply on the main
 * thread, and register the subscription. Stream errors are only logged; the view gets a callback
 * only when a server reply arrives.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.CoinAmount;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.GoldView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldPresenter extends BasePresenterImp<GoldView> {

    /**
     * 获取自己的金币
     *
     * @param data
     */
    public void MyGoldCoin(String data) {
        Subscription s = Net.getService()
                .MyGoldCoin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<CoinAmount>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The balance is left as it was; only the log records the failure.
                        Log.e("onError", "获取金币余额失败:" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<CoinAmount> res) {
                        if (res.code == 200) {
                            // The coin amount is turned into text by concatenation with ""; Price
                            // is passed as it is.
                            view.successMyGoldCoin(res.data.CoinAmount + "", res.data.Price);
                            Log.e("onNext", "获取金币余额成功");
                        } else {
                            // The server's error text goes to the view and to the log.
                            view.errorMyGoldCoin(res.error);
                            Log.e("onNext", "获取金币余额失败:" + res.error);
                        }
                    }
                });
        addSubscription(s);
    }


    /**
     * 充值
     *
     * @param data
     */
    public void GetCharge(String data) {
        Subscription s = Net.getService()
                .GetCharge(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取充值金币Charge失败:" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            // The untyped data becomes text through + "", so a null data reaches
                            // the view as the four-letter text null.
                            view.successGetCharge(res.data + "");
                        } else {
                            view.errorGetCharge(res.error);
                        }
                    }
                });
        addSubscription(s);
    }
}
