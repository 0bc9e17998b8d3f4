/*
 * Loads the detail of one system notice. GetSysNew sends the caller-built request string on the io
 * scheduler and answers the view on the main thread. Code 200 calls successSystemInfoDetail with
 * the payload, and other codes call errorSystemInfoDetail.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.SystemInfoDetail;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.SystemInfoDetailView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemInfoDetailPresenter extends BasePresenterImp<SystemInfoDetailView> {

    /**
     * 获取系统通知详情
     * @param bean
     */
    public void GetSysNew(String bean){
        // The argument is sent unchanged, so the caller must already have built the complete
        // request string.
        Subscription subscription=Net.getService().GetSysNew(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<SystemInfoDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Distinct from errorSystemInfoDetail: this fires when no response was
                        // received or parsed at all.
                        view.error();
                    }

                    @Override
                    public void onNext(Res<SystemInfoDetail> res) {
                        if(res.code==200){
                            view.successSystemInfoDetail(res.data);
                        }else{
                            view.errorSystemInfoDetail();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
