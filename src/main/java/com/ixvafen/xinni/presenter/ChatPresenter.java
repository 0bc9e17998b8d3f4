/*
 * Fetches a user profile or a group by id and pushes the result into the RongIM cache, so the chat
 * screens show the current name and picture. Both requests take a payload prepared by the caller,
 * run on the IO scheduler and handle the response on the main thread. Nothing is passed to the
 * view; a failed request is only logged and the cache keeps what it had.
 */
package com.ixvafen.xinni.presenter;

import android.net.Uri;
import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.ChatBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Net;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatPresenter extends BasePresenterImp<ChatBean>
{
    /**
     * Refreshes RongIM's cached user info for the profile returned by MyInfomation.
     */
    public void MyInfomation(String data)
    {
        Subscription subscription = Net.getService().MyInfomation(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<User>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("onError","个人资料失败");
                    }

                    @Override
                    public void onNext(Res<User> res)
                    {

                        if(res.code==200)
                        {
                            Log.e("onNext","个人资料成功");

                            // The numeric Id becomes a string by concatenation, the nickname is
                            // used as the display name and PhotoPath is parsed into a Uri for the
                            // avatar.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + res.data.Id, res.data.NicName.trim().equals("") ? res.data.NicName : res.data.NicName, Uri.parse(res.data.PhotoPath)));
                        }else
                        {
                            Log.e("onNext","个人资料失败");
                        }
                    }
                });
        addSubscription(subscription);


    }



    /**
     * Looks up a group by id and refreshes RongIM's group cache with its name and image.
     */
    public void SelectTeamById(String data)
    {
        Subscription subscription = Net.getService().SelectTeamById(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Team>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("onError","根据群ID查询群信息失败");
                    }

                    @Override
                    public void onNext(Res<Team> res)
                    {

                        if(res.code==200)
                        {
                            Log.e("onNext","根据群ID查询群信息成功");

                            // The group Id becomes a string by concatenation and ImagePath is
                            // parsed into the Uri used as the group's portrait.
                            RongIM.getInstance().refreshGroupInfoCache(new Group("" + res.data.Id, res.data.Name, Uri.parse(res.data.ImagePath)));
                        }else
                        {
                            Log.e("onNext","根据群ID查询群信息失败");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
