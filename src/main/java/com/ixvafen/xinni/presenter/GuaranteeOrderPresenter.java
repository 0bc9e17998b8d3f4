/*
 * Drives a guarantee-order screen by sending three requests through Net.getService() and passing
 * the results to the attached view. Each request is subscribed on the io scheduler and observed on
 * the Android main thread, so every callback that touches the view runs on the UI thread. Each
 * Subscription is handed to addSubscription from the base presenter. A reply counts as success
 * only when its code is 200. Other codes are logged or dropped, and transport failures are only
 * logged, so in those cases the view gets no callback.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Order;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.SendDaBao;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.GuaranteeOrderView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuaranteeOrderPresenter extends ListPresenter<GuaranteeOrderView<Order>> {
    /**
     * The paging hook from ListPresenter has no body, so this screen's list is filled only through
     * GetBusinessList.
     */
    @Override
    public void getList(View rootView, int page, int count) {

    }

    /**
     * Loads the orders for the request string str. On code 200 it appends res.data with a second
     * argument of 1 and then hides the progress indicator. On any other code, or in onError, the
     * indicator is left as it is.
     */
    public void GetBusinessList(String str){
        Subscription subscription = Net.getService()
                .GetBusinessList(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Order>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取发布的担保订单列表失败" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<Order>> res) {
                        if (res.code ==200){
                            ((GuaranteeOrderView)view).addNews(res.data,1);
                            ((GuaranteeOrderView)view).hideProgress();
                        }else {
                            ToolsUtils.print("onNext", "获取发布的担保订单列表失败");
                        }
                    }
                });

        addSubscription(subscription);
    }


    /**
     * Cancels the order described by str. Only code 200 reaches the view, with a toast followed by
     * successGuaranteeOrder. Other codes are dropped silently and transport errors are only
     * logged.
     */
    public void CancelBusiness(String str){
        Subscription subscription = Net.getService()
                .CancelBusiness(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("11111111","CancelBusiness失败：");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code==200){
                            ((GuaranteeOrderView)view).toast("取消订单成功");
                            ((GuaranteeOrderView)view).successGuaranteeOrder();
                        }
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Asks the server whether an order may be sent. A code-200 reply splits again on
     * res.data.result: true calls successCanSendOrder, and false passes res.data.error to
     * errorCanSendOrder. Any other code is only logged.
     */
    public void CanSendOrder(String str) {
        Subscription subscription = Net.getService()
                .CanSendOrder(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<SendDaBao>>() {
                               @Override
                               public void onCompleted() {}

                               @Override
                               public void onError(Throwable e) {
                                   ToolsUtils.print(
                                           "onError","CanSendOrder失败：");
                                   e.printStackTrace();
                               }

                               @Override
                               public void onNext(Res<SendDaBao> res) {
                                   if (res.code==200){
                                       if (res.data.result){
                                           ((GuaranteeOrderView)view).successCanSendOrder();

                                       }else {
                                           ((GuaranteeOrderView)view).errorCanSendOrder(res.data.error);
                                       }

                                   }else {
                                       ToolsUtils.print(
                                               "onNext","CanSendOrder失败：");
                                   }
                               }
                           });
        addSubscription(subscription);

    }



}
