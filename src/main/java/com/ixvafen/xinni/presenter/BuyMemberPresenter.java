/*
 * Fetches the purchasable VIP membership list for a BuyMemberView: the caller's prepared payload
 * goes to BuyVipList on the IO scheduler and the outcome is reported on the main thread, as either
 * the list or an error message.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.BuyVIPBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.BuyMemberView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyMemberPresenter extends BasePresenterImp<BuyMemberView>
{
    public void BuyVipList(String data)
    {
        Subscription subscription = Net.getService().BuyVipList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<BuyVIPBean>>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A network error reaches the view as a fixed failure message rather than
                        // the exception's own text.
                        view.errorBuyVipList("查询购买会员列表失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<BuyVIPBean>> res)
                    {

                        // Code 200 hands the list to the view; any other code forwards the
                        // server's error string.
                        if(res.code==200)
                        {
                            view.successBuyVipList(res.data);
                        }else
                        {
                            view.errorBuyVipList(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
