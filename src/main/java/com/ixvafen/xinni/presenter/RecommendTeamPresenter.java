/*
 * Drives the recommended-team list and related lookups. Each method sends one request through
 * Net.getService(), runs it on the io scheduler and handles the Res reply on the Android main
 * thread. There, code 200 goes to a success callback on the view and any other code goes to an
 * error callback. getList builds a paged JSON query for top teams in the view's area, while the
 * phone search, join request and province/city load forward an argument string prepared by the
 * caller. Each subscription is passed to addSubscription from the base class.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RecommendTeamView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐群及搜索相关
 */
public class RecommendTeamPresenter extends ListPresenter<RecommendTeamView<Team>> {

    /**
     * Pages start at 1, since the row offset is (page - 1) * count. For example, page 3 with count
     * 10 asks for startRowIndex 20 and maximumRows 10, and page 1 starts at row 0.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        map.put("areaid", view.getareaid());
        map.put("startRowIndex", ((page - 1) * count));
        map.put("maximumRows", count);
        // The SelectTopTeam function name and the parameter map are combined into the single
        // argument string the service call takes.
        String args = HttpUtils.getJSONParam("SelectTopTeam", map);
        Subscription subscription = Net.getService().SelectTopTeam(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Team>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure only hides the progress indicator and logs; addNews
                        // is not called, so the list keeps its rows.
                        view.hideProgress();
                        Log.e("onError", "查询推荐群失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<Team>> res) {
                        // On code 200 the view is told of success before the returned rows and
                        // their count are appended; other codes pass the server's error text to
                        // the view.
                        if (res.code == 200) {
                            view.successGetCityFriendList();
                            view.addNews(res.data,res.data.size());
                        } else {
                            view.errorGetCityFriendList(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     * The request string is built by the caller and forwarded unchanged.
     */
    public void SearchFriendByPhone(String data) {
        Subscription subscription = Net.getService().SearchFriendByPhone(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FriendDetail>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorFound();
                        Log.e("onError", "查找失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendDetail>> res) {
                        if (res.code == 200) {
                            // Only a single match is handed to the view, as the first element of
                            // res.data.
                            if (res.data.size() == 1) {
                                Log.e("onNext", "查找成功");
                                view.successFound(res.data.get(0));
                            }
                        } else {
                            Log.e("onNext", "查找失败");
                            view.errorFound();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Only the reply code matters here, so the untyped Res is used, and both a transport failure
     * and a non-200 code end in errorApplyJoinTeam.
     */
    public void ApplyJoinTeam(String data) {
        Subscription subscription = Net.getService().ApplyJoinTeam(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorApplyJoinTeam();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successApplyJoinTeam();
                        } else {
                            view.errorApplyJoinTeam();
                        }
                    }
                });
        addSubscription(subscription);

    }

    public void GetCityList(String data) {
        Subscription subscription = Net.getService().GetCityList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<AreaProvince>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the failure is logged and reported.
                        view.dismissDialog();
                        Log.e("onError", "加载所有省市县失败：" + e.getMessage());
                        e.printStackTrace();
                        view.errorGetCityList();
                    }

                    @Override
                    public void onNext(Res<ArrayList<AreaProvince>> res) {
                        // The dialog is dismissed before branching, so it closes whether the
                        // server reports success or not.
                        view.dismissDialog();
                        if (res.code == 200) {
                            Log.e("onNext", "加载所有省市县成功");
                            view.successGetCityList(res.data);
                        } else {
                            Log.e("onNext", "加载所有省市县失败");
                            view.errorGetCityList();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
