/*
 * Drives the pay-password screen with two service calls that share one view. FristSetPwd asks the
 * server whether a pay password exists and tells the view through isFirst. SetPayPassword then
 * sets or changes it. Both calls run on the io scheduler and report on the main thread. A non-200
 * reply shows the server's error text as a toast.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.Xiangyu;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.RechargePasswordView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付密码: asks whether a pay password is set yet (Flag "1" = not yet, the first setting), then
 * sets or changes it; the server's error text reaches the view on failure.
 */
public class RechargePasswordPresenter extends BasePresenterImp<RechargePasswordView> {

    /**
     * The result decides which form the screen shows, so this call normally comes before
     * SetPayPassword.
     */
    public void FristSetPwd(String data) {
        Subscription subscription = Net.getService().FristSetPwd(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Xiangyu>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is only logged. The view gets neither isFirst nor a toast
                        // in that case.
                        Log.e("onError", "查询支付密码失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res<Xiangyu> res) {
                        if (res.code == 200) {
                            // Putting the constant first means a null Flag gives false instead of
                            // throwing. "1" gives true and any other value gives false.
                            view.isFirst("1".equals(res.data.Flag));
                        } else {
                            view.toast(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void SetPayPassword(String data) {
        Subscription subscription = Net.getService().SetPayPassword(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before any message is shown, in both onError and
                        // onNext, so it never stays open after the reply.
                        view.dismissDialog();
                        view.toast("设置失败，请检查网络");
                    }

                    @Override
                    public void onNext(Res res) {
                        view.dismissDialog();
                        if (res.code == 200) {
                            view.success();
                        } else {
                            view.toast(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
