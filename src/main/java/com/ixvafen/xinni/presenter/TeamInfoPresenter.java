/*
 * Backs the group-info screen with six service calls. Each call passes its request string and a
 * reply handler to the private send helper. send runs the request on the io scheduler, delivers
 * the reply on the main thread and registers the subscription. Each handler checks for code 200
 * and calls that action's view success method. Otherwise it reports the server's error text,
 * except SelectTeamById, which calls error with no text. Network failures are only logged by send
 * and are not shown to the user.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.beans.TeamInfo;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.TeamInfoView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 群信息: loads the group and its members, renames it, sets my nickname in it, and leaves or
 * dismisses it; the server's error text reaches the view on failure.
 */
public class TeamInfoPresenter extends BasePresenterImp<TeamInfoView> {

    /**
     * The request strings for this and every other call here are built by the caller and passed
     * through unchanged.
     */
    public void SelectTeamById(String data) {
        send(Net.getService().SelectTeamById(data), new Action1<Res<Team>>() {
            @Override
            public void call(Res<Team> res) {
                if (res.code == 200) {
                    view.successTeam(res.data);
                } else {
                    // Unlike the other handlers, this one does not pass res.error to the view.
                    view.error();
                }
            }
        });
    }

    public void SelectTeamMember(String data) {
        send(Net.getService().SelectTeamMember(data), new Action1<Res<TeamInfo>>() {
            @Override
            public void call(Res<TeamInfo> res) {
                if (res.code == 200) {
                    view.successSelectTeamMember(res.data);
                } else {
                    view.errorSelectTeamMember(res.error);
                }
            }
        });
    }

    /**
     * DismissTeam and QuitGroup expect the same Res<Team> reply type but call different success
     * methods, successJiesan and successQuit.
     */
    public void DismissTeam(String data) {
        send(Net.getService().DismissTeam(data), new Action1<Res<Team>>() {
            @Override
            public void call(Res<Team> res) {
                if (res.code == 200) {
                    view.successJiesan();
                } else {
                    view.toast(res.error);
                }
            }
        });
    }

    public void QuitGroup(String data) {
        send(Net.getService().QuitGroup(data), new Action1<Res<Team>>() {
            @Override
            public void call(Res<Team> res) {
                if (res.code == 200) {
                    view.successQuit();
                } else {
                    view.toast(res.error);
                }
            }
        });
    }

    /**
     * EditTeam and UpdateNicename use a raw Res because only the code and the error text are read.
     */
    public void EditTeam(String data) {
        send(Net.getService().EditTeam(data), new Action1<Res>() {
            @Override
            public void call(Res res) {
                if (res.code == 200) {
                    view.successEditTeam();
                } else {
                    view.toast(res.error);
                }
            }
        });
    }

    public void UpdateNicename(String data) {
        send(Net.getService().UpdateNicename(data), new Action1<Res>() {
            @Override
            public void call(Res res) {
                if (res.code == 200) {
                    view.successUpdateNicename();
                } else {
                    view.toast(res.error);
                }
            }
        });
    }

    /**
     * Generic over the reply type, so each caller's handler receives its own typed Res without a
     * cast. The handler runs on the main thread because of observeOn.
     */
    private <T> void send(Observable<T> request, final Action1<T> onReply) {
        addSubscription(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shared by all six calls: a failure is logged under one message and the
                        // view is not called.
                        Log.e("onError", "群信息请求失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(T res) {
                        // Every reply reaches the handler, whatever its code. Checking for success
                        // is left to each handler.
                        onReply.call(res);
                    }
                }));
    }
}
