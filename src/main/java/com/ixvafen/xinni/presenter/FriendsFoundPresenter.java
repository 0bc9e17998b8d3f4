/*
 * Runs two searches by phone number through the same SearchFriendByPhone service call; they differ
 * in what they pass to FriendsFoundView. The first passes the whole result list on every 200
 * reply. The second passes only a single match. Both run on the IO scheduler, deliver on the main
 * thread, and register their subscription.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.FriendsFoundView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendsFoundPresenter extends ListPresenter<FriendsFoundView<FriendDetail>> {

    /**
     * Intentionally empty; results arrive only through the two search methods.
     */
    @Override
    public void getList(View rootView, int page, int count) {
    }

    public void SearchFriendByPhone(String data) {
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
                        // A stream error is reported the same way as a failed search.
                        view.errorFound();
                        Log.e("onError", "查找失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendDetail>> res) {
                        if (res.code == 200) {
                            Log.e("onNext", "查找成功");
                            // For exactly one match, successFound gets the list; any other size
                            // goes to success. For example, size 0 and size 3 both reach success.
                            if (res.data.size() == 1) {
                                view.successFound(res.data);
                            } else {
                                view.success(res.data);
                            }
                        } else {
                            Log.e("onNext", "查找失败");
                            view.errorFound();
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * Sends the same request as SearchFriendByPhone, but hands the view a single FriendDetail
     * through successFound2.
     */
    public void SearchFriendByPhone2(String data) {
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
                        // A stream error is reported through errorFound and then printed.
                        view.errorFound();
                        ToolsUtils.print("----", "211111111111111111111111111111111");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FriendDetail>> res) {
                        if (res.code == 200) {
                            // A 200 reply with several matches produces no view callback; none
                            // means no such user.
                            if (res.data.size()==1){
                                view.successFound2(res.data.get(0));
                            } else if (res.data.size()==0){
                                view.errorFound();
                            }

                        } else {

                            // Any code other than 200 means not found; the server's error text is
                            // dropped.
                            view.errorFound();
                        }
                    }
                });
        addSubscription(s);
    }
}
