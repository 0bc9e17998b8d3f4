/*
 * Loads the current user's friend list for an invite-several-people screen. The request runs on
 * the io scheduler. On success, on the main thread, the same list goes to the view twice: first to
 * build its index, then to add the items.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;
import android.widget.Toast;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.MyFriendView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：邀请多人 活动业务类
 *
 */
public class InviteWhoPresenter extends ListPresenter<MyFriendView<MyFriendBean>> {


    @Override
    public void getList(View rootView, int page, int count) {

    }

    /**
     * str is sent unchanged as the request body. Non-200 codes are only logged.
     */
    public void GetFriendList(String str) {
        Subscription subscription = Net.getService()
                .GetFriendList(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MyFriendBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if ("java.lang.IllegalStateException: Expected BEGIN_ARRAY but was STRING at line 1 column 21 path $.data".equals(e.getMessage())) {
                            Toast.makeText(BaseApp.getContext(), "暂无好友", Toast.LENGTH_SHORT).show();
                        } else {
                            ToolsUtils.print("onError", "获取好友列表失败");
                        }
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(Res<ArrayList<MyFriendBean>> res) {
                        if (res.code == 200) {
                            view.initIndex(res.data);
                            // The second argument here is 0, where the other list presenters in
                            // this package pass 1.
                            view.addNews(res.data,0);
                        } else {
                            ToolsUtils.print("onNext", "获取好友列表失败");
                        }
                    }
                });

        addSubscription(subscription);
    }
}
