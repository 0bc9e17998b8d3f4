/*
 * Fetches the list of live tags using a parameter string the caller has already encoded, and
 * passes the tags to an ArrayView. getList is empty, so tags load only when a caller invokes
 * LiveTags with its jmi. Transport errors and non-200 replies are only logged: the view is never
 * told of a failure and its progress state is not touched.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.LiveTags;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveTagsPresenter extends ListPresenter<ArrayView<LiveTags>> {

    @Override
    public void getList(View v, int page, int count) {
    }

    public void LiveTags(String jmi) {
        Subscription rxSubscription = Net.getService()
                .LiveTags(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<LiveTags>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "查询直播标签列表失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<LiveTags>> result) {
                        if (result.code == 200) {
                            // The count passed with the tags is the fixed value 1, whatever the
                            // number of tags received.
                            view.addNews(result.data, 1);
                            Log.e("onNext", "查询直播标签列表成功");
                        } else {
                            Log.e("onNext", "查询直播标签列表失败");
                        }
                    }
                });
        addSubscription(rxSubscription);
    }
}
