/*
 * Creates a team, optionally after uploading a picture. UpLoadImage either encodes the file at
 * path and posts it, reporting the result to the view, or, for an empty path, skips the upload and
 * goes straight to BuildTeam with an empty image path. BuildTeam posts a JSON string and reports
 * either the new team id and name or the server error. Both requests run on the io scheduler,
 * their results arrive on the main thread, and each Subscription is registered with
 * addSubscription.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.BuildTeam;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.Encoder;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ImproveTeamInfoView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Function：新建群组更多信息 活动业务类
 *
 */
public class ImproveTeamInfoPresenter extends BasePresenterImp<ImproveTeamInfoView> {

    /**
     * path must not be null, because path.equals runs before any try block. The upload branch
     * reads neither str nor teamname. It only reports the uploaded image to the view and does not
     * call BuildTeam itself.
     */
    public void UpLoadImage(final String path, String str, final String teamname) {

        if (!path.equals("")) {
            try {
                //将图片编码为字符串
                String fileStream = Encoder.getEnocodeStr(path);
                //传到后台地址
                Map<String, Object> map = new HashMap<String, Object>();
                // The upload body is a map holding the function name, the current user id read
                // through UserUtil from the application context, the path as fileName, the encoded
                // file contents and a fixed pictype of 3.
                map.put("function", "UpLoadImage");
                map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
                map.put("fileName", path);
                map.put("filestream", fileStream);
                map.put("pictype", 3);

                Subscription subscription = Net.getService()

                        .UpLoadImage(map)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Res<UpLoadImage>>() {
                            @Override
                            public void onNext(Res<UpLoadImage> res) {
                                if (res.code == 200) {
                                    Log.e("onNext", "上传成功");
                                    view.successUpLoadImage(res.data);
                                } else {
                                    Log.e("onNext", "上传失败");
                                    Log.e("onNext", res.code+"上传失败");
                                    view.errorUpLoadImage("头像上传失败");

                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("onError", "上传失败：" + e.getMessage());
                                e.printStackTrace();
                                view.errorUpLoadImage(e.getMessage());
                            }
                        });
                addSubscription(subscription);

            } catch (Exception e) {
                e.toString();
                // Failures thrown while encoding the file, before any request is sent, also reach
                // errorUpLoadImage with the exception's message.
                view.errorUpLoadImage(e.getMessage());
            }
        }else {
            // Without a picture the team is created at once. HttpUtils.getJSONParam wraps the
            // fields under the function name BuildTeam, with str as the member id list and
            // imagepath set to an empty string.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userid", new UserUtil(view.getContext()).getUserId());
            map.put("idlist", str);
            map.put("imagepath", "");
            map.put("teamname", teamname);
            String json = HttpUtils.getJSONParam("BuildTeam", map);
            BuildTeam(json);
        }
    }
    /**
     * Sends str unchanged; within this class it receives the JSON built by HttpUtils.getJSONParam.
     * Code 200 passes the new teamid and Name to successBuildTeam, and other codes pass res.error
     * to errorBuildTeam. A network failure is only logged, so the view gets neither callback.
     */
    public void BuildTeam(String str) {
        Subscription subscription = Net.getService()
                .BuildTeam(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<BuildTeam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "新建群组失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<BuildTeam> res) {
                        if (res.code == 200) {
                            Log.e("onNext", "新建群组成功");
                            view.successBuildTeam(res.data.teamid,res.data.Name);
                        } else {
                            Log.e("onNext", "新建群组失败");
                            view.errorBuildTeam(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

}
