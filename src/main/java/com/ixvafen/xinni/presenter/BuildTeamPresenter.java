/*
 * A 200 answer builds the view's index from the friend list, then adds the same list as rows.
 * Failures and other codes are only printed, except the no-friends case, which shows a toast. The
 * request runs on an IO thread and is cancelled with the presenter's subscriptions.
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
import com.ixvafen.xinni.view.BuildTeamView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：发起群聊 活动业务类: the friends to pick from. The whole list comes in the first page's
 * answer, so later pages are empty.
 */
public class BuildTeamPresenter extends ListPresenter<BuildTeamView<MyFriendBean>> {

    @Override
    public void getList(View rootView, int page, int count) {
        if (page > 1) {
            // The empty list goes through addNews with action 1 without any request, so the caller
            // still gets an answer for the page it asked for.
            view.addNews(new ArrayList<MyFriendBean>(), 1);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        Subscription subscription = Net.getService()
                .GetFriendList(HttpUtils.getJSONParam("GetFriendList", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MyFriendBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the user has no friends, the data field arrives as a string, Gson
                        // fails with this exact message, and the screen shows the no-friends toast
                        // instead of printing an error.
                        if ("java.lang.IllegalStateException: Expected BEGIN_ARRAY but was STRING at line 1 column 21 path $.data".equals(e.getMessage())) {
                            Toast.makeText(BaseApp.getContext(), "暂无好友", Toast.LENGTH_SHORT).show();
                        } else {
                            ToolsUtils.print("onError", "获取好友列表失败");
                        }
                    }

                    @Override
                    public void onNext(Res<ArrayList<MyFriendBean>> res) {
                        if (res.code == 200) {
                            // The index is built before the rows are added, and from the same
                            // list.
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
