/*
 * Sends red packets that can carry photos. UpLoadPhoto starts one upload request per chosen image
 * and collects the small and big paths from each successful reply. Once the number of successes
 * equals the number of images, it calls the ordinary or random send method with the comma-joined
 * small paths. Both send methods serialize a parameter map to JSON, prefix it with its length and
 * an ampersand, encrypt the result with AESOperator and post it; their replies close the upload
 * dialog when the latest batch had images. PayPassWodExt separately checks the pay password. The
 * fields strPaths, strPathsBig, num and pathssize are shared by the upload and send callbacks, and
 * every request runs on the io scheduler with results handled on the main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Encoder;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RedBagsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class RedBagsPresenter extends BasePresenterImp<RedBagsView> {
    /**
     * Comma-joined small and big image paths accumulated across upload replies; they are cleared
     * at the start of each photo send.
     */
    String strPaths = "";
    String strPathsBig = "";
    /**
     * Counts successful upload replies in the current batch; sending starts when it equals the
     * batch's image count.
     */
    int num = 0;
    /**
     * Image count of the latest upload batch; both send callbacks read it to decide whether the
     * dialog opened by UpLoadPhoto must be dismissed.
     */
    public int pathssize = 0;

    /**
     * Checks the pay password with a caller-built argument string; only code 200 calls
     * successCheck, while a transport error and a non-200 code each show an error message.
     */
    public void PayPassWodExt(String args) {

        Subscription subscription = Net.getService().
                PayPassWodExt(args).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error("密码错误");
                    }

                    @Override
                    public void onNext(final Res res) {
                        ToolsUtils.print("PayPassWodExt", res.toString());
                        if (res.code == 200) {
                            view.successCheck();
                        } else {
                            view.error("支付密码错误");
                        }
                    }
                });

        addSubscription(subscription);
    }

    /**
     * A state of "1" selects the ordinary packet and any other state the random one; money is sent
     * as amount for ordinary and as totalamount for random, and bagsnum becomes count.
     */
    public void UpLoadPhoto(ArrayList<String> paths, int userid, String content, String state, Double money, int bagsnum) {

        if (paths != null && paths.size() > 0) {
            // The counter and both path strings are reset per batch because the upload callbacks
            // append to them and compare num against the image count.
            pathssize = paths.size();
            strPaths = "";
            strPathsBig = "";
            num = 0;
            // One dialog stays open across all uploads and is closed either by an upload error or
            // by the send reply.
            view.showDialog();
            if (pathssize > 0) {
                for (int i = 0; i < pathssize; i++) {

                    String encodeStr = null;
                    try {
                        String imagePath = paths.get(i);
                        // Each image is read and encoded into the request body; an exception here
                        // or while building the request is caught below, and the loop goes on to
                        // the next path.
                        encodeStr = Encoder.getEnocodeStr(imagePath);
                        Map<String, Object> map = new HashMap<>();
                        map.put("function", "UpLoadPhoto");
                        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
                        map.put("fileName", imagePath);
                        map.put("filestream", encodeStr);
                        map.put("pictype", 3);

                        // All uploads are started inside the loop, and their replies are delivered
                        // on the main thread one at a time, so the shared counter and strings are
                        // updated without overlapping.
                        Subscription subscription = Net.getService().UpLoadImage(map).subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Action0() {
                                    @Override
                                    public void call() {

                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread()).
                                        subscribe(new Subscriber<Res<UpLoadImage>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed upload shows an error and closes the
                                                // shared dialog; num stays below the image count, so
                                                // this batch never reaches the send step.
                                                ToolsUtils.print("eeeee", "上传失败：" + e.getMessage());
                                                view.error("图片上传失败");
                                                view.dismissDialog();
                                            }

                                            @Override
                                            public void onNext(Res<UpLoadImage> res) {
                                                if (res.code == 200) {
                                                    view.successUploadImage(res.data);
                                                    // The first successful reply starts both strings and
                                                    // later ones append after a comma, in the order
                                                    // replies arrive; with three images answered a, b,
                                                    // c, strPaths becomes "a,b,c" and num reaches 3.
                                                    if (strPaths.equals("")) {
                                                        strPaths = res.data.SmallImagePath;
                                                        strPathsBig = res.data.BigImagePath;
                                                        num++;
                                                    } else {
                                                        strPaths += "," + res.data.SmallImagePath;
                                                        strPathsBig += "," + res.data.BigImagePath;
                                                        ToolsUtils.print("UpLoadImage", "strPaths: " + strPaths);
                                                        ToolsUtils.print("UpLoadImage", "strPathsBig: " + strPathsBig);
                                                        num++;
                                                    }

                                                    ToolsUtils.print("UpLoadImage", "num: " + num + "  paths.size(): " + paths.size());
                                                    // 所有图片上传完成后发红包
                                                    if (num == paths.size()) {
                                                        ToolsUtils.print("UpLoadImage", "strPaths: " + strPaths);
                                                        if (state.equals("1")) {
                                                            SendManyOrdinaryPacketRed(userid, content, money, bagsnum, strPaths);
                                                        } else {
                                                            SendManyRandomPacketRed(userid, content, money, bagsnum, strPaths);
                                                        }
                                                    }
                                                } else {
                                                    view.error("图片上传失败");
                                                    view.dismissDialog();
                                                    Log.e("onNext_res.code", res.code + "");
                                                }
                                            }
                                        });
                        addSubscription(subscription);

                    } catch (Exception e) {
                        e.toString();
                        view.error("图片上传失败");
                    }

                }

            } else {
                if (state.equals("1")) {
                    SendManyOrdinaryPacketRed(userid, content, money, bagsnum, strPaths);
                } else {
                    SendManyRandomPacketRed(userid, content, money, bagsnum, strPaths);
                }

            }

        }
    }

    /**
     * Builds the ordinary packet request from fixed key and uid entries, the function name, the
     * sender, the message, amount, count and the photo paths.
     */
    public void SendManyOrdinaryPacketRed(int userid, String mess, Double totalAmount, int count, String photopath) {
        Map map = new HashMap();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SendManyOrdinaryPacketRed");
        map.put("userid", userid);
        map.put("message", mess);
        map.put("amount", totalAmount);
        map.put("count", count);
        map.put("photopath", photopath);
        String json = StringUtil.toJson(map);

        try {
            // The plaintext is the JSON's character count, an ampersand, then the JSON itself; a
            // 40-character JSON becomes "40&" followed by it before encryption.
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            Subscription subscription = Net.getService().SendManyOrdinaryPacketRed(data).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The dialog is dismissed only when the latest upload batch had
                            // images, matching the showDialog call in UpLoadPhoto.
                            if (pathssize > 0) {
                                view.dismissDialog();
                            }
                            view.error("红包发送失败");
                        }

                        @Override
                        public void onNext(Res res) {
                            if (pathssize > 0) {
                                view.dismissDialog();
                            }
                            if (res.code == 200) {
                                // On success the reply data is cast to String; other codes
                                // report an error to the view.
                                view.successSend((String) res.data);
                            } else {
                                view.error("红包发送失败");
                            }
                        }
                    });

            addSubscription(subscription);
        } catch (Exception e) {

        }


    }

    /**
     * Same request shape as the ordinary packet, but with the random function name and the amount
     * under totalamount; here the JSON is built inside the try, so a serialization failure is
     * caught as well.
     */
    public void SendManyRandomPacketRed(int userid, String mess, Double singleamout, int count, String photopath) {

        Map map = new HashMap();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SendManyRandomPacketRed");
        map.put("userid", userid);
        map.put("totalamount", singleamout);
        map.put("count", count);
        map.put("message", mess);
        map.put("photopath", photopath);

        try {
            String json = StringUtil.toJson(map);
            // Uses the same length-prefixed plaintext as the ordinary packet before encryption.
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            Subscription subscription = Net.getService().SendManyRandomPacketRed(data).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (pathssize > 0) {
                                view.dismissDialog();
                            }
                            view.error("红包发送失败");
                        }

                        @Override
                        public void onNext(Res res) {
                            // Like the ordinary packet, this reply closes the upload dialog
                            // opened for photos.
                            if (pathssize > 0) {
                                ToolsUtils.print("pathssize:", pathssize + "");
                                view.dismissDialog();
                            }
                            if (res.code == 200) {
                                //发送成功
                                view.successSend((String) res.data);

                            } else {
                                // Non-200 replies log the code and the whole reply before the
                                // error is shown.
                                ToolsUtils.print("res.code", res.code + "");
                                ToolsUtils.print("res", res + "");
                                view.error("红包发送失败");
                            }

                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {

        }


    }
}
