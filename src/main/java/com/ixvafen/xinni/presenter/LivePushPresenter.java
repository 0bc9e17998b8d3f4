/*
 * Refreshes the avatar list of a live room, handling the request and reply the same way as the
 * room presenter in LivePullPresenter. ReshLiveUserPhoto builds a JSON param from the current user
 * id and the room id, posts it on the io scheduler and reports back to the view on the main
 * thread.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UserPhoto;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LivePushView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivePushPresenter extends BasePresenterImp<LivePushView> {

    /**
     * Code 200 passes the avatar list to ReshLiveUserPhotoSuccess, and other codes pass res.error
     * to ReshLiveUserPhotoError. A network failure ends in the empty onError and reaches neither,
     * and the Subscription is kept through addSubscription.
     */
    public void ReshLiveUserPhoto(String roomID){
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",new UserUtil(view.getContext()).getUserId());
        map.put("roomid",roomID);
        String str=HttpUtils.getJSONParam("ReshLiveUserPhoto",map);
        Subscription subscription=Net.getService()
                .ReshLiveUserPhoto(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<UserPhoto>>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<ArrayList<UserPhoto>> res) {
                        if (res.code==200){
                            view.ReshLiveUserPhotoSuccess(res.data);
                        }else {
                            view.ReshLiveUserPhotoError(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
