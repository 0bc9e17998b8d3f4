/*
 * Fetches purchasable VIP options and a VIP charge value for a BuyVIPView. Both requests take
 * payloads prepared by the caller, run on the IO scheduler and deliver on the main thread. getList
 * is empty, so the list loads only through BuyVipList.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.BuyVIPBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.BuyVIPView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyVIPPresenter extends ListPresenter<BuyVIPView<BuyVIPBean>>
{
    @Override
    public void getList(View rootView, int page, int count)
    {

    }
    /**
     * On code 200 the list is added with a record count of 1 and initOne is called afterwards, so
     * the view's first-item setup runs once the data is in place; other codes and network errors
     * are only logged.
     */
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
                        Log.e("onError", "查询购买会员列表失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<BuyVIPBean>> res)
                    {

                        if(res.code==200)
                        {
                            Log.e("onNext", "查询购买会员列表成功");
                            view.addNews(res.data, 1);
                            view.initOne();
                        }else
                        {
                            Log.e("onNext","查询购买会员列表失败" );
                        }
                    }
                });
        addSubscription(subscription);
    }
    /**
     * Reads the charge from the response's data and gives it to the view as a string through
     * concatenation, so a null data becomes the text "null".
     */
    public void GetVipCharge(String date)
    {
        Subscription subscription = Net.getService().GetVipCharge(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Res res)
                    {
                        // The response code is not checked here; whatever data holds is passed on.
                        view.sucessGetVip(res.data+"");
                    }
                });
        addSubscription(subscription);
    }
}
