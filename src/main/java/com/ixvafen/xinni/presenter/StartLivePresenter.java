/*
 * Drives the start-live screen: uploading a cover image, checking real-name certification, and
 * asking whether the user may begin a live broadcast. Each public method sends one request through
 * Net.getService(). The request runs on the io scheduler, the result is delivered on the Android
 * main thread, and the subscription is handed to the base presenter through addSubscription.
 * Results reach the screen only through the bound view's callbacks. A response code of 200 counts
 * as success and any other code as failure. isCertify and goToCertify send the same
 * SelectUserRealName query and differ only in which view callbacks they fire.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.Encoder;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.StartLiveView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 描述：开启直播界面逻辑处理
 */
public class StartLivePresenter extends BasePresenterImp<StartLiveView> {
    /**
     * 上传图片
     *
     * @param imagePath
     */
    public void UpLoadPhotoImage(String imagePath, String type) {
        // Any exception thrown while encoding the file, building the request or subscribing lands
        // in the catch and reports errorUpload. Failures of the request itself arrive later in
        // onError instead.
        try {
            //文件内容编码
            String encodeStr = Encoder.getEnocodeStr(imagePath);
            // The UpLoadImage endpoint receives these keys as a map, not as a JSON string. The
            // full local path, not just the file name, is sent as fileName, and pictype is fixed
            // at 5.
            Map<String, Object> map = new HashMap<>();
            map.put("function", "UpLoadImage");
            UserUtil userUtil = new UserUtil(BaseApp.getContext());
            map.put("userid", userUtil.getUserId());
            map.put("fileName", imagePath);
            map.put("filestream", encodeStr);
            map.put("pictype", 5);
            //执行上传
            Subscription subscription = Net.getService().UpLoadImage(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        // This hook is empty. Because the second subscribeOn(mainThread) sits
                        // below it, RxJava runs the hook on the main thread. The upload itself
                        // still subscribes on io, since the subscribeOn nearest the source decides
                        // where the request runs.
                        @Override
                        public void call() {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<UpLoadImage>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // A transport or parse failure is only logged here, so the view receives
                        // neither successUploadPhoto nor errorUpload.
                        @Override
                        public void onError(Throwable e) {
                            // If the throwable has no message, getMessage() returns null and the
                            // log shows "null".
                            Log.e("onError", "上传失败：" + e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res<UpLoadImage> res) {
                            // Code 200 hands the parsed UpLoadImage payload to the view. Other
                            // codes are only logged, leaving the view without a failure callback.
                            if (res.code == 200) {
                                view.successUploadPhoto(res.data);
                            } else {
                                Log.e("onNext", "上传失败");
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {
            e.toString();
            // Reached only for local exceptions before or during subscribe, never for a failed
            // server response.
            view.errorUpload();
        }
    }

    /**
     * 开启直播前确认是否实名认证
     *
     * @param userId 用户id
     */
    public void isCertify(String userId) {
        // Sends the user id straight to SelectUserRealName. Code 200 calls success and any other
        // code calls error. A network or parse failure is only printed, and the view gets no
        // callback.
        Subscription subscription = Net.getService()
                .SelectUserRealName(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("----", "获取认证信息失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {//成功
                            view.success();
                        } else {//失败

                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 开启直播认证信息
     *
     * @param userId 用户id
     */
    public void goToCertify(String userId) {
        // Sends the same real-name query as isCertify but reports through certifySuccess, or
        // through certifyError with the server's error text.
        Subscription subscription = Net.getService()
                .SelectUserRealName(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("----", "认证失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {//成功
                            Log.e("onNext", "认证成功");
                            view.certifySuccess();


                        } else {//失败
                            Log.e("onNext", "认证失败");
                            view.certifyError(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 是否能发起直播
     */
    public void MayBeginLive() {
        // Unlike the upload, this request wraps the current user id and the function name into one
        // JSON string through HttpUtils.getJSONParam before sending it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        String json = HttpUtils.getJSONParam("MayBeginLive", map);
        Subscription subscription = Net.getService().MayBeginLive(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("----", " 不能发起直播：" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {//成功
                            Log.e("onNext", "能发起直播");
                            view.MayBeginLiveSuccess();
                        } else {//失败
                            Log.e("onNext", "不能发起直播");
                            // The server's error text is passed on so the view can show why the
                            // broadcast cannot start. A network failure in onError produces no
                            // view callback at all.
                            view.MayBeginLiveError(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
