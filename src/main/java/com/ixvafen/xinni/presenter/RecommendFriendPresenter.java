/*
 * Drives the recommended-friends screen. getList pages through friends in the area chosen in the
 * view. The other methods look up a user by phone number, send a friend request and load the
 * province list for the area picker. Every request runs on the io scheduler, is delivered on the
 * main thread and is registered with addSubscription. The outcome is reported through
 * RecommendFriendView callbacks.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.FriendBean;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RecommendFriendView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendFriendPresenter extends ListPresenter<RecommendFriendView<FriendBean>> {
    /**
     * Called by the list machinery with a 1-based page number and a page size. The user id and
     * area id are read from the view on every call, so changing the area in the view changes the
     * next page fetched.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        map.put("areaid", view.getareaid());//  这里得到的是地址id
        // Converts the page number to a row offset: page 1 with count 20 gives 0, and page 3 with
        // count 20 gives (3-1)*20 = 40. maximumRows is the page size itself.
        map.put("startRowIndex",(page-1) * count);
        map.put("maximumRows", count);
        String params = HttpUtils.getJSONParam("GetCityFriendList", map);
        Subscription subscription = Net.getService().GetCityFriendList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FriendBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure only the progress indicator is hidden. The view
                        // gets no error callback here, unlike a non-200 reply, which calls
                        // errorGetCityFriendList.
                        view.hideProgress();
                        Log.e("onError", "获取推荐吱友失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendBean>> res) {
                        // successGetCityFriendList runs before addNews. The second argument to
                        // addNews is the number of friends actually returned, for example 7 for a
                        // short last page.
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
     * The params string comes from the caller. A network failure, a non-200 reply and a result
     * without exactly one match all end in errorFound.
     */
    public void SearchFriendByPhone(String params) {
        Subscription sub = Net.getService()
                .SearchFriendByPhone(params).subscribeOn(Schedulers.io())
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
                            // A 200 response with zero or with several matches is reported as
                            // not found. Only exactly one result counts as found.
                            if (res.data.size() == 1) {
                                Log.e("onNext", "查找成功");
                                view.successFound(res.data.get(0));
                            } else {
                                view.errorFound();
                            }
                        } else {
                            Log.e("onNext", "查找失败");
                            view.errorFound();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * A network failure and a non-200 reply both call errorApplyFriend, so the view shows one
     * error path for both.
     */
    public void ApplyFriend(String params) {
        Subscription sub = Net.getService()
                .ApplyFriend(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorApplyFriend();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successApplyFriend();
                        } else {
                            view.errorApplyFriend();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Loads the province list for the area picker. dismissDialog runs before the result callback
     * on every outcome, and a 200 reply hands the ArrayList of AreaProvince to successGetCityList.
     */
    public void GetCityList(String params) {
        Subscription subscription = Net.getService()
                .GetCityList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<AreaProvince>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        Log.e("onError", "加载所有省市县失败：" + e.getMessage());
                        e.printStackTrace();
                        view.errorGetCityList();
                    }

                    @Override
                    public void onNext(Res<ArrayList<AreaProvince>> res) {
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
