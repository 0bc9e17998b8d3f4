/*
 * Loads a team's member list into a QuitWhoView. SelectTeamMember is the working request; getList
 * and GetFriendList have empty bodies.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.TeamInfo;
import com.ixvafen.xinni.beans.TeamMemberBean;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.QuitWhoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuitWhoPresenter extends ListPresenter<QuitWhoView<TeamMemberBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
    }
public void GetFriendList(String params) {

}

    public void SelectTeamMember(String params) {
        Subscription subscription = Net.getService().SelectTeamMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<TeamInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("onError", "获取群成员失败");
                    }

                    @Override
                    public void onNext(Res<TeamInfo> res) {
                        // Success needs both a 200 code and at least one member; an empty member
                        // list is logged like a failure. Because of the && order, the list size is
                        // checked only when the code is 200.
                        if (res.code == 200 && res.data.MemberList.size() > 0) {
                            // initIndex receives the whole TeamInfo before the members are
                            // appended by addNews, so the view's index is set up before the rows
                            // arrive.
                            view.initIndex(res.data);
                            view.addNews(res.data.MemberList, 1);
                        } else {
                            ToolsUtils.print("onNext", "获取群成员失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
