/*
 * Loads the friend list for the user id held by UserUtil and hands it to a list view. getList
 * builds the request string with HttpUtils.getJSONParam, fetches on the IO scheduler and, on the
 * main thread, calls initIndex and then addNews with the result. GetFriendList sends the same
 * service request from a string built by the caller and never touches the progress indicator. Both
 * methods treat one exact Gson parse-failure message as an empty friend list and show a toast
 * instead of only logging.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;
import android.widget.Toast;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.MyFriendView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFriendPresenter extends ListPresenter<MyFriendView<MyFriendBean>> {
    /**
     * page and count are never sent: the whole list is requested at once, and every addNews call
     * made here passes 1 as its second argument.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is read through the application context from BaseApp, so building the request
        // does not dereference view; view is first used inside the callbacks.
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        ToolsUtils.print("userid", "" + new UserUtil(BaseApp.getContext()).getUserId());
        // The function name is passed to getJSONParam rather than put into the map, and the
        // resulting string goes to the same service method that GetFriendList(String) calls.
        String args = HttpUtils.getJSONParam("GetFriendList", map);
        ToolsUtils.print("args", args);
        Subscription subscription = Net.getService()
                .GetFriendList(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MyFriendBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden before the branch, so it clears on every failure,
                        // including the no-friends case.
                        view.hideProgress();
                        // When there are no friends, the server apparently sends data as a string.
                        // Gson then fails with this exact message, which is matched here to show
                        // the "no friends" toast. Any change in wording, or in the column
                        // position, makes it fall through to the generic log, as does a null
                        // message.
                        if ("java.lang.IllegalStateException: Expected BEGIN_ARRAY but was STRING at line 1 column 21 path $.data".equals(e.getMessage())) {
                            Toast.makeText(BaseApp.getContext(), "暂无好友", Toast.LENGTH_SHORT).show();
                            // The view still receives an empty list with 1, the same call shape as
                            // a successful load that returns no rows.
                            view.addNews(new ArrayList<MyFriendBean>(), 1);
                        } else {
                            ToolsUtils.print("onError", "获取好友列表失败");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<MyFriendBean>> res) {
                        view.hideProgress();
                        if (res.code == 200) {
                            ToolsUtils.print("onNext", "获取好友列表成功");
                            //初始化列表
                            view.initIndex(res.data);
                            view.addNews(res.data, 1);
                        } else {
                            ToolsUtils.print("onNext", "获取好友列表失败");
                            // A non-200 code is only logged, with the code itself; the view
                            // receives no callback here, but progress was already hidden above.
                            ToolsUtils.print("res.code", res.code + "");
                        }
                    }
                });
        addSubscription(subscription);

    }

    /**
     * 查询好友列表
     */
    public void GetFriendList(String args) {
        // Unlike getList, neither callback hides progress, and the no-friends case only shows the
        // toast and does not call addNews.
        Subscription subscription = Net.getService()
                .GetFriendList(args)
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
                            //初始化列表
                            view.initIndex(res.data);
                            view.addNews(res.data, 1);
                        } else {
                            ToolsUtils.print("onNext", "获取好友列表失败");
                        }
                    }
                });
        addSubscription(subscription);

    }


}
