/*
 * Handles the friend features for a RecommendFriendView: it loads a page of friends in the
 * selected city, looks up a user by phone, sends a friend request, and loads the province, city
 * and county tree. Each method sends its request on the IO scheduler and handles the reply on the
 * Android main thread. The reply then goes to the inherited view field. A reply counts as success
 * only when its code is 200; other codes and stream errors go to the view's error callbacks. Each
 * Subscription is passed to addSubscription from the base class.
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

public class FriendPresenter extends ListPresenter<RecommendFriendView<FriendBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        // Unlike the other methods, this one builds its own request from the current user id and
        // the area id that the view currently reports.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        map.put("areaid", view.getareaid());
        // Turns the 1-based page number into a row offset; for example, page 1 with count 20 gives
        // 0 and page 3 gives 40.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);
        // Wraps the map under the function name GetCityFriendList to make the argument string the
        // service call takes.
        String args = HttpUtils.getJSONParam("GetCityFriendList", map);

        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // the callbacks below touch the view directly.
        Subscription s = Net.getService()
                .GetCityFriendList(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FriendBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the progress indicator is cleared here, so a failed load leaves the
                        // list as it was and does not call any error callback.
                        view.hideProgress();
                        Log.e("onError", "获取推荐吱友失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendBean>> res) {
                        if (res.code == 200) {
                            view.successGetCityFriendList();
                            // The count passed is the number of items in this reply, not a server
                            // total.
                            view.addNews(res.data, res.data.size());
                        } else {
                            // The server's error text is passed through unchanged.
                            view.errorGetCityFriendList(res.error);
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * 查找好友
     * @param data
     */
    public void SearchFriendByPhone(String data) {
        // The caller supplies the full request string; it is passed to the service unchanged.
        Subscription s = Net.getService()
                .SearchFriendByPhone(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FriendDetail>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error uses the same callback as "not found", so the view cannot
                        // tell the two apart.
                        view.errorFound();
                        Log.e("onError", "查找失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendDetail>> res) {
                        if (res.code == 200) {
                            // Shows a result only for exactly one match; a 200 reply with zero or
                            // several matches is reported as not found.
                            if (res.data.size() == 1) {
                                Log.e("onNext", "查找成功");
                                view.successFound(res.data.get(0));
                            } else {
                                Log.e("onNext", "查找失败");
                                view.errorFound();
                            }
                        } else {
                            Log.e("onNext", "查找失败");
                            // Any code other than 200 also ends in errorFound, and the server's
                            // error text is not passed on.
                            view.errorFound();
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * 申请加好友
     * @param data
     */
    public void ApplyFriend(String data) {
        // The reply is read as an untyped Res; only its code is checked.
        Subscription s = Net.getService()
                .ApplyFriend(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and refused requests both end in errorApplyFriend with no
                        // detail.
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
        addSubscription(s);
    }

    /**
     * 加载所有省市县
     *
     * @param data
     */
    public void GetCityList(String data) {
        // Loads the whole area tree in one request; on success the view receives the full province
        // list.
        Subscription s = Net.getService()
                .GetCityList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<AreaProvince>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the error callback, so it closes on
                        // failure as well.
                        view.dismissDialog();
                        Log.e("onError", "加载所有省市县失败：" + e.getMessage());
                        e.printStackTrace();
                        view.errorGetCityList();
                    }

                    @Override
                    public void onNext(Res<ArrayList<AreaProvince>> res) {
                        // The dialog is dismissed before the code is checked, so it closes for any
                        // server reply, whether the code is 200 or not.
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
        addSubscription(s);
    }
}
