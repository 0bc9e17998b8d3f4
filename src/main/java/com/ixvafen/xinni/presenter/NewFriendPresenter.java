/*
 * Fetches the current user's friend applications, including ones already accepted, and shows them
 * in a list view. getList builds the request from the user id alone, serializes it under
 * GetAppLlyingFriendList and runs it on the io scheduler. The reply comes back on the main thread,
 * where progress is hidden and a 200 result is appended. GetAppLlyingFriendList does the same with
 * a request string built by the caller. Both methods register their subscriptions through
 * addSubscription.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.NewFriendBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFriendPresenter extends ListPresenter<ArrayView<NewFriendBean>> {
    /**
     * 获取申请中好友列表(包含已通过申请记录)
     */
    @Override
    public void getList(View rootView, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        // The user id comes from view.getContext(), not from BaseApp, so a view has to be attached
        // before getList is called.
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        // page and rows are ignored; only userid is sent, so every call asks for the whole list.
        String data = HttpUtils.getJSONParam("GetAppLlyingFriendList", map);
        Subscription subscription = Net.getService().GetAppLlyingFriendList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<NewFriendBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden in both callbacks, so the indicator clears on success
                        // and on failure alike.
                        view.hideProgress();
                        ToolsUtils.print("onError", "获取申请中好友列表(包含已通过申请记录)失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<NewFriendBean>> res) {
                        view.hideProgress();
                        if (res.code == 200) {
                            // The total handed to addNews is the size of this response, so it
                            // equals the number of items just appended, for example 5 items gives
                            // a total of 5.
                            view.addNews(res.data, res.data.size());
                        } else {
                            ToolsUtils.print("onNext", "获取申请中好友列表(包含已通过申请记录)失败");
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取申请中好友列表(包含已通过申请记录)
     */
    public void GetAppLlyingFriendList(String s) {
        // s is sent unchanged, so the caller supplies the userid JSON that getList would otherwise
        // build; the reply is handled exactly as in getList.
        Subscription subscription = Net.getService().GetAppLlyingFriendList(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<NewFriendBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        ToolsUtils.print("onError", "获取申请中好友列表(包含已通过申请记录)失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<NewFriendBean>> res) {
                        view.hideProgress();
                        if (res.code == 200) {
                            // As in getList, the total passed is the returned list's size; a
                            // non-200 code only logs and leaves the list untouched.
                            view.addNews(res.data, res.data.size());
                        } else {
                            ToolsUtils.print("onNext", "获取申请中好友列表(包含已通过申请记录)失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
