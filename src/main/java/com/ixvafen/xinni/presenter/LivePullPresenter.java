/*
 * Serves a live room with two requests: one reports the room, the other refreshes the list of user
 * avatars in it. Both run on the io scheduler, deliver their reply on the main thread and register
 * their Subscription with addSubscription. A reply with code 200 goes to the view's success
 * method, and any other code passes res.error to its error method.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UserPhoto;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LivePullView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：直播间
 *
 */
public class LivePullPresenter extends BasePresenterImp<LivePullView> {


    /**
     * Reports a live room. A server reply reaches reportSuccess or reportError, and a network
     * error reportError.
     */
    public void reportLive(String str){
        // str is sent unchanged as the request body. A transport failure passes a fixed
        // network-error text rather than a server message.
        Subscription subscription = Net.getService()
                .reportLive(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        view.reportError("网络错误");
                    }
                    @Override
                    public void onNext(Res res) {
                        if (res.code==200){
                            view.reportSuccess();
                        }else {
                            view.reportError(res.error);
                        }
                    }
                });
        addSubscription(subscription);

    }

    /**
     * 获取直播间用户头像列表
     * @param roomID
     */
    public void ReshLiveUserPhoto(String roomID){
        // The body is a ReshLiveUserPhoto JSON param from HttpUtils.getJSONParam. It holds the
        // current user id, read from the view's context, and the room id.
        HashMap<String,Object>map=new HashMap<>();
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

                    // onError has no body, so after a network failure the view gets neither the
                    // success nor the error callback.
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
