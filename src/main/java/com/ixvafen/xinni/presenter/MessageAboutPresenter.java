/*
 * Loads the messages related to the user's posts and passes them to an ArrayView. getList does
 * nothing, so the list comes only from SelectMessageAbout, which takes a request string the caller
 * has already encoded. Each outcome (transport error, 200 reply or other code) ends in
 * hideProgress. Only a 200 reply calls addNews, and failures are otherwise just logged.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MessageAboutBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageAboutPresenter extends ListPresenter<ArrayView<MessageAboutBean>> {
    @Override
    public void getList(View v, int page, int count) {

    }

    public void SelectMessageAbout(String jmi) {
        Subscription messageAbout = Net.getService().SelectMessageAbout(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MessageAboutBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("onError","查询动态相关消息列表失败");
                        e.printStackTrace();
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(Res<ArrayList<MessageAboutBean>> result) {
                        if (result.code == 200) {
                            // The count is passed as 0 here; the progress indicator is hidden
                            // on success and on failure.
                            view.addNews(result.data,0);
                            view.hideProgress();
                        } else {
                            // A non-200 reply gives the view no error text, because the server's
                            // error field is never read here.
                            ToolsUtils.print("onNext","查询动态相关消息列表失败");
                            view.hideProgress();
                        }
                    }
                });
        addSubscription(messageAbout);
    }
}
