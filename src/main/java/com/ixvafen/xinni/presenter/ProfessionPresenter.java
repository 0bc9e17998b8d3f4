/*
 * Loads the full list of professions into an ArrayView list. The inherited getList paging hook has
 * an empty body, so the list arrives only through SelectAllProfession.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfessionPresenter extends ListPresenter<ArrayView<Profession>> {
    @Override
    public void getList(View rootView, int page, int count) {
    }
    public void SelectAllProfession(String parms) {
        Subscription subscription = Net.getService().SelectAllProfession(parms).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Profession>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "查询所有行业失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<Profession>> res) {
                        // The whole list goes to addNews with 1 as the second argument. A non-200
                        // reply or a network error is only logged, so the view's list stays as it
                        // was.
                        if (res.code == 200) {
                            view.addNews(res.data,1);
                            Log.e("onNext", "查询所有行业成功");
                        } else {
                            Log.e("onNext", "查询所有行业失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
