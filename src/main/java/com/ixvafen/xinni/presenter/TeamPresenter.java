/*
 * Loads the groups the user belongs to. The paged getList is left empty, and the list is filled
 * only by SelectAllTeamByUserId. That method sends the user id, passes a code-200 result to the
 * view, and hides the progress indicator. A response whose data is a string instead of an array is
 * shown to the user as having no friends.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;
import android.widget.Toast;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：群组
 */
public class TeamPresenter extends ListPresenter<ArrayView<Team>> {
    /**
     * Intentionally empty. Loading goes through SelectAllTeamByUserId, so the paging arguments
     * have no effect for this presenter.
     */
    @Override
    public void getList(View rootView, int index, int total) {

    }

    /**
     * 根据用户id获取当前用户的群组列表
     *
     * @param userId 用户Id
     */
    public void SelectAllTeamByUserId(String userId) {
        Subscription subscription = Net.getService().SelectAllTeamByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Team>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //data 返回空字符串而非数组时解析失败，视为没有数据
                        if ("java.lang.IllegalStateException: Expected BEGIN_ARRAY but was STRING at line 1 column 21 path $.data".equals(e.getMessage())) {
                            Toast.makeText(BaseApp.getContext(), "暂无好友", Toast.LENGTH_SHORT).show();
                        } else {
                            ToolsUtils.print("onError", "获取群组列表失败");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<Team>> res) {
                        if (res.code == 200) {
                            // The whole group list is added in one call with a count of 1 instead
                            // of the list size.
                            view.addNews(res.data, 1);
                            // Progress is hidden only on code 200. Other codes and errors leave it
                            // as it was.
                            view.hideProgress();
                        } else {
                            ToolsUtils.print("onNext", "获取群组列表失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
