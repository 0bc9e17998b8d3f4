/*
 * Fetches the user's income summary for the view. Code 200 passes res.data to successMyIncome, and
 * any other code passes res.error to errorMyIncome.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Income;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.IncomeView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：我的收益 活动业务类
 *
 */
public class IncomePresenter extends BasePresenterImp<IncomeView> {

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread. onError has
     * no body, so a transport failure reaches neither view method and leaves the screen as it was.
     */
    public void MyIncome(String str) {
        Net.getService()
                .MyIncome(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Income>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<Income> res) {
                        if (res.code == 200) {
                            view.successMyIncome(res.data);
                        } else {
                            view.errorMyIncome(res.error);
                        }
                    }
                });
    }
}
