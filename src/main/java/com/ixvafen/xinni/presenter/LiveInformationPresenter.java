/*
 * Loads pre-shoot live information entries into a list view. GetLiveMessage posts str on the io
 * scheduler and, on the main thread, appends a 200 reply to the view. Every outcome, including a
 * transport failure, hides the progress indicator.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.LiveInformation;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：拍摄前-直播信息
 *
 */
public class LiveInformationPresenter extends ListPresenter<ArrayView<LiveInformation>> {
    /**
     * This paging hook has no body, so entries load only through GetLiveMessage.
     */
    @Override
    public void getList(View rootView, int page, int count) {

    }

    /**
     * Sends str unchanged. A non-200 reply is only logged, and nothing is added to the list.
     */
    public void GetLiveMessage(String str) {
        Subscription subscription = Net.getService()
                .GetLiveMessage(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<LiveInformation>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("onError", "获取群组列表失败");
                        e.printStackTrace();
                        view.hideProgress();

                    }

                    @Override
                    public void onNext(Res<ArrayList<LiveInformation>> res) {
                        // The progress indicator is hidden on every outcome, including errors
                        // and other codes.
                        if (res.code == 200) {
                            view.addNews(res.data, 1);
                            view.hideProgress();
                        } else {
                            ToolsUtils.print("onNext", "获取群组列表失败");
                            view.hideProgress();

                        }
                    }
                });

        addSubscription(subscription);
    }
}
