/*
 * Handles the cash-withdrawal screen with two independent requests, each sent as a caller-built
 * string on the io scheduler and answered on the main thread. CardInformation fetches the bound
 * bank-card details. WithDrawCash submits the withdrawal. Code 200 maps to the success callback,
 * and other codes pass the server's error text to the matching error callback.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.CardInfo;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.WithdrawView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：提现
 */
public class WithdrawPresenter extends BasePresenterImp<WithdrawView> {

    /**
     * 获取银行卡绑定信息
     */
    public void CardInformation(String bean) {
        // Code 200 delivers the CardInfo payload. Another code passes the server's error text to
        // errorCardInformation.
        Subscription subscription = Net.getService().CardInformation(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<CardInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A network or parse failure here is only logged, so the view gets no card
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "加载银行卡绑定信息失败:"+e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<CardInfo> res) {
                        if (res.code == 200) {
                            view.successCardInformation(res.data);
                        } else {
                            view.errorCardInformation(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 现金提现
     *
     */
    public void WithDrawCash(String bean) {
        // The response is parsed as Res<CardInfo>, but only its code and error text are used. The
        // success callback carries no data.
        Subscription subscription = Net.getService().WithDrawCash(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<CardInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "提现失败:"+e.getMessage());
                        e.printStackTrace();
                        // Unlike CardInformation, a transport failure still reaches the view, with
                        // a fixed message because no server text is available.
                        view.errorWithDrawCash("提现失败");
                    }

                    @Override
                    public void onNext(Res<CardInfo> res) {
                        if (res.code == 200) {
                            view.successWithDrawCash();
                        } else {
                            // The server's own error text is shown for a rejected withdrawal,
                            // while a network failure uses the fixed message above.
                            view.errorWithDrawCash(res.error);
                            Log.e("onNext", "提现失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
