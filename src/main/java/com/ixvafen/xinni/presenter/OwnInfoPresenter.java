/*
 * Sends the user's own profile requests to the server and turns each reply into a call on the
 * attached OwnInfoView. The requests cover a photo upload, an info change, a real-name status
 * query, a verification submission and the province list. Every method follows the same path: it
 * builds one request through Net.getService(), runs it on the RxJava io scheduler, delivers the
 * result on the Android main thread, and registers the Subscription with the inherited
 * addSubscription. A reply counts as a success only when its code is 200. The inherited view field
 * is the one piece of state the callbacks share.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.Encoder;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.OwnInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OwnInfoPresenter extends BasePresenterImp<OwnInfoView> {
    private User user;

    /**
     * Builds the upload map itself instead of taking a prepared string. It sends the function
     * name, the current user id from UserUtil, the path as fileName, the encoded content as
     * filestream, and a fixed pictype of 0.
     */
    public void UpLoadPhotoImage(String picPath, final String userId) {
        try {
            // Encoding runs on the calling thread before any request exists. If it throws, control
            // jumps straight to the catch block and the view gets errorUpload.
            String picToStr = Encoder.getEnocodeStr(picPath);
            Map<String, Object> param = new HashMap<>();
            param.put("function", "UpLoadImage");
            param.put("userid",new UserUtil(BaseApp.getContext()).getUserId());
            param.put("fileName", picPath);
            param.put("filestream", picToStr);
            param.put("pictype", 0);
            // subscribeOn(Schedulers.io()) moves the network work off the caller's thread.
            // observeOn(mainThread) makes the view callbacks below run on the UI thread.
            Subscription sub = Net.getService().UpLoadImage(param)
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
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // getMessage() can return null; concatenation prints it as "null".
                            // This path does not notify the view.
                            Log.e("onError", "上传失败：" + e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res<UpLoadImage> imageRes) {
                            // Only a 200 reply hands the returned UpLoadImage to the view. Any
                            // other code is only logged, so the view gets no callback in that
                            // case.
                            if (imageRes.code == 200) {
                                view.successUploadPhoto(imageRes.data);
                            } else {
                                Log.e("onNext", "上传失败");
                            }
                        }
                    });
            // Registered through the inherited addSubscription, as is every request in this class.
            addSubscription(sub);
        } catch (Exception e) {
            e.toString();
            view.errorUpload();
        }
    }

    /**
     * Takes an already serialized parameter string from the caller. A network failure and a
     * non-200 reply both end in view.errorUpload, so the view cannot tell the two apart.
     */
    public void ChangeInfor(String params) {
        Subscription subscription = Net.getService().ChangeInfor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorUpload();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successUpload();
                        } else {
                            view.errorUpload();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * A 200 reply is treated as "already verified", and any other code as "not verified". A
     * network failure is only logged, and the view gets no callback.
     */
    public void SelectUserRealName(String params) {
        Subscription sub = Net.getService().SelectUserRealName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "查询用户是否实名认证失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successSelectUserRealName();
                            Log.e("onNext", "已实名认证");
                        } else {
                            view.errorSelectUserRealName();
                            Log.e("onNext", "未实名认证");
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Submits a verification. It reports through the same successSelectUserRealName and
     * errorSelectUserRealName pair as the status query, so the view handles a submission result
     * exactly like a query result. A network failure is only logged.
     */
    public void IdcardRenzheng(String params) {
        Subscription subscription = Net.getService().IdcardRenzheng(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "实名认证失败");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.successSelectUserRealName();
                            Log.e("onNext", "实名认证成功");
                        } else {
                            view.errorSelectUserRealName();
                            Log.e("onNext", "实名认证失败");
                        }
                    }
                });
        addSubscription(subscription);

    }
    /**
     * Calls the same SelectUserRealName endpoint as the status query but routes the result to
     * certifySuccess, or to certifyError with the server's error text. A network failure only
     * prints a message.
     */
    public void goToCertify(String params) {
        Subscription subscription = Net.getService().SelectUserRealName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null; concatenation prints it as "null".
                        ToolsUtils.print("----", "认证失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == 200) {
                            view.certifySuccess();
                        }else {
                            view.certifyError(res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Loads the province list for the view's area picker. dismissDialog runs before the result
     * callback on every outcome, so the dialog closes whether the load succeeded or failed.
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
                        // On code 200 the whole ArrayList of AreaProvince from res.data goes to
                        // successGetCityList. Other codes call errorGetCityList, the same callback
                        // used for a network failure.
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
