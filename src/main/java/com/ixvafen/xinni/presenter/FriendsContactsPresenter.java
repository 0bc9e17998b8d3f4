/*
 * Checks which phone contacts are already friends. PhoneListIsFriend sends the prepared request
 * string on the IO scheduler, and on a 200 reply it passes the matched list to the
 * FriendsContactsView on the main thread. getList has no body, so list paging through
 * ListPresenter loads nothing here.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.FriendsContactsBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.FriendsContactsView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendsContactsPresenter extends ListPresenter<FriendsContactsView<FriendsContactsBean>> {

    /**
     * Intentionally empty; this presenter fetches data only through PhoneListIsFriend.
     */
    @Override
    public void getList(View rootView, int page, int count) {
    }

    //匹配通讯录
    public void PhoneListIsFriend(String data) {
        Subscription s = Net.getService()
                .PhoneListIsFriend(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FriendsContactsBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are only printed; the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendsContactsBean>> res) {
                        if (res.code == 200) {
                            // initIndex receives the list first, then addNews receives the same
                            // list with a fixed count of 1 rather than its size.
                            view.initIndex(res.data);
                            view.addNews(res.data, 1);
                        } else {
                            // A code other than 200 is only logged.
                            ToolsUtils.print("onNext", "匹配通讯录联系人是否好友失败");
                        }
                    }
                });
        addSubscription(s);
    }

}
