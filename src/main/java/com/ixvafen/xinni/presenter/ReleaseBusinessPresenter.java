/*
 * Presenter for publishing a business post: it uploads each selected image in its own request,
 * gathers the returned small and big image URLs in shared fields, and sends the post once every
 * image has succeeded. With no images it sends the post at once. Video fields come from
 * setVideoPath and are included in every post, so setVideoPath has to be called before UpLoadImage
 * for a video to go with it. It also loads the province/city/county list, uploads a video file as
 * multipart, and fetches the coin balance with the per-post price, each reporting back through the
 * view.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.widget.Toast;

import com.rey.material.app.Dialog;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.CoinAmount;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Encoder;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ReleaseBusinessView;
import com.ixvafen.xinni.network.Const;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ReleaseBusinessPresenter extends BasePresenterImp<ReleaseBusinessView> {
    private Dialog dialog;
    /**
     * Accumulated comma-separated image URLs, filled by upload callbacks and read by SaveDongtai.
     * They and num are reset at the start of each UpLoadImage call.
     */
    String strPaths = "";
    /**
     * Big-image URLs, joined in the same callback as strPaths, so the nth entry of each list
     * belongs to the same upload.
     */
    String strPathsBig = "";
    /**
     * Set only by setVideoPath and not cleared by UpLoadImage, so a video chosen earlier stays
     * attached to later posts.
     */
    String videopath = "", videoimage = "";

    /**
     * Count of successful image uploads in the current round; when it equals the number of
     * selected paths, the post is sent.
     */
    int num = 0;

    /**
     * Starts one upload request per path without waiting for the previous one, so responses can
     * arrive in any order. URLs are appended in arrival order, not selection order.
     */
    public void UpLoadImage(ArrayList<String> paths, int userid, String content, String type, int seenum, String phone
            , String AreaName, String name, int area, int tops, int daynum, int pubareaid, String pubareaname) {
        strPaths = "";
        strPathsBig = "";
        num = 0;
        //有选择图片
        if (paths.size() > 0) {
            // The loading dialog opened here is dismissed only when an upload fails; on
            // success, closing it is left to the view's save callbacks.
            view.showDialog();
            for (int i = 0; i < paths.size(); i++) {
                try {
                    String path = paths.get(i);
                    // The file is turned into a string by Encoder.getEnocodeStr and sent inline as
                    // the filestream field rather than as a multipart body.
                    String fileStream = Encoder.getEnocodeStr(path);

                    Map<String, Object> map = new HashMap<>();
                    map.put("function", "UpLoadImage");
                    // The upload is tagged with the stored user id, while the later post uses the
                    // userid argument.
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
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network error is reported to the view and closes the
                                    // dialog; num is not advanced, so the post is not saved.
                                    view.errorUploadImage();
                                    view.dismissDialog();
                                    ToolsUtils.print("eeeee", "上传失败：" + e.getMessage());
                                }

                                @Override
                                public void onNext(Res<UpLoadImage> res) {
                                    // Only code 200 counts as success; any other code goes to the
                                    // error branch below.
                                    if (res.code == 200) {
                                        view.successUploadImage(res.data);

                                        // The first URL is stored without a separator and later
                                        // ones are prefixed with a comma, giving for example
                                        // "h/a,h/b".
                                        if (strPaths.equals("")) {
                                            strPaths = Const.HOST + "/" + res.data.SmallImagePath;
                                            strPathsBig = Const.HOST + "/" + res.data.BigImagePath;
                                            num++;
                                        } else {
                                            strPaths = strPaths + "," + Const.HOST + "/" + res.data.SmallImagePath;
                                            strPathsBig = strPathsBig + "," + Const.HOST + "/" + res.data.BigImagePath;
                                            ToolsUtils.print("UpLoadImage", "strPaths: " + strPaths);
                                            ToolsUtils.print("UpLoadImage", "strPathsBig: " + strPathsBig);
                                            num++;
                                        }

                                        ToolsUtils.print("UpLoadImage", "num: " + num + "  paths.size(): " + paths.size());
                                        // With three paths, the third successful response brings
                                        // num to 3 and triggers the save. If any upload fails, num
                                        // never reaches the size and no post is sent.
                                        if (num == paths.size()) {
                                            ToolsUtils.print("UpLoadImage", "strPaths: " + strPaths);
                                            SaveDongtai(userid, content, type, seenum, phone, AreaName, name, area, tops, daynum, pubareaid, pubareaname, videopath, videoimage);
                                        }
                                    } else {
                                        // A server-side rejection is handled like a network error:
                                        // the view is told and the dialog is closed.
                                        view.errorUploadImage();
                                        view.dismissDialog();
                                        Log.e("onNext_res.code", "" + res.code);
                                    }
                                }
                            });
                    addSubscription(subscription);
                } catch (Exception e) {
                    e.toString();
                    // An exception while building a request, such as from encoding the file, is
                    // reported to the view but leaves the dialog open and the other uploads
                    // running.
                    view.errorUploadImage();
                }
            }
        }
        //没选择图片
        else {
            // With no images, the post is sent at once with empty image lists and the video fields
            // the presenter already holds.
            SaveDongtai(userid, content, type, seenum, phone, AreaName, name, area, tops, daynum, pubareaid, pubareaname, videopath, videoimage);
        }
    }

    //保存动态内容
    public void SaveDongtai(int userid, String content, String type, int seenum, String phone
            , String AreaName, String name, int area, int tops, int daynum, int pubareaid, String pubareaname, String videopath, String videoimage) {
        // Image lists are read from the fields rather than from parameters, so this must run after
        // the upload round has filled them, or with both fields empty.
        Map m = new HashMap();
        m.put("key", "YOUR_API_KEY");
        m.put("uid", "YOUR_API_UID");
        m.put("function", "SendBusine");
        m.put("userid", userid);
        m.put("name", name);
        m.put("content", content);
        m.put("simglist", strPaths);
        m.put("bimglist", strPathsBig);
        m.put("seenum", seenum);
        m.put("type", type);
        m.put("phone", phone);
        m.put("adress", AreaName);
        m.put("area", area);
        // areaid is always sent as 0, while the area argument goes in the area field.
        m.put("areaid", 0);
        m.put("tops", tops);
        m.put("daynum", daynum);
        m.put("pubareaid", pubareaid);
        m.put("videopath", videopath);
        m.put("videoimage", videoimage);

        // The whole map becomes one JSON string that is encrypted and sent as the single request
        // argument.
        String json = StringUtil.toJson(m);

        try {
            ToolsUtils.print("SendBusine", "3333333333333333");
            // The plaintext is the JSON length, an ampersand, then the JSON, so a 40-character
            // JSON is encrypted as "40&" followed by it.
            String key = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            ToolsUtils.print("data", key);
            Subscription subscription = Net.getService()
                    .SendBusine(key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {//加载完成
                        }

                        @Override
                        public void onError(Throwable e) {//加载错误
                            ToolsUtils.print("e", e.getMessage());
                            // A network error only tells the view; the loading dialog is left for
                            // the view to handle.
                            view.errorSaveDongtai();
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res res) {
                            //res对象是服务器返回的时候才执行
                            if (res.code == 200) {//提交成功
                                view.successSaveDongtai();
                            } else {//提交失败
                                Log.e("code", "" + res.code);
                                view.errorSaveDongtai();
                            }
                        }
                    });
            // Registering the subscription with the base presenter lets it be tracked alongside
            // the others this presenter opens.
            addSubscription(subscription);
        } catch (Exception ex) {
            // An encryption failure is only printed, so the view gets neither a success nor an
            // error callback.
            ex.printStackTrace();
        }

    }

    /**
     * Stores the video URL and its cover image for the next post; call it before UpLoadImage.
     */
    public void setVideoPath(String videopath, String videoimage) {
        this.videopath = videopath;
        this.videoimage = videoimage;
    }

    //获取省市县列表
    public void GetCityList(String data) {
        // The request data string is passed through unchanged; the caller builds it.
        Subscription subscription = Net.getService()
                .GetCityList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<AreaProvince>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed on both the error and the response path, whatever
                        // the result code.
                        view.dismissDialog();
                        Log.e("onError", "加载所有省市县失败：" + e.getMessage());
                        e.printStackTrace();
                        view.errorGetCityList();
                    }

                    @Override
                    public void onNext(Res<ArrayList<AreaProvince>> res) {
                        view.dismissDialog();
                        if (res.code == 200) {//提交成功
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

    //上传视频和图片
    public void uploadVideo(String imgPath) {
        // Builds a one-part multipart body under the form name "files"; the part's content type
        // comes from guessMimeType.
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                (guessMimeType(imgPath))), new File(imgPath));
        // The upload file name is the text after the last slash, so "/sdcard/dcim/clip.mp4"
        // becomes "clip.mp4". A path with no slash gives -1 + 1 = 0 and keeps the whole string.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", imgPath.substring(imgPath.lastIndexOf("/") + 1), requestBody);
        parts.add(part);
        Subscription subscription = Net.getService().fileUpload(parts)
                .subscribeOn(Schedulers.io())//请求发生在io线程
                .observeOn(AndroidSchedulers.mainThread()) //最后的处理在主线程中执行
                .subscribe(new Subscriber<Res<UpLoadVideo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorUpLoadVideo();
                        Log.e("onError", "上传失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<UpLoadVideo> res) {
                        if (res.code == 200) {//提交成功
                            Log.e("onNext", "UpLoadVideo成功");
                            // On success a toast is shown through the view's context before the
                            // view gets the returned data.
                            Toast.makeText(view.getContext(), "视频上传成功", Toast.LENGTH_SHORT).show();
                            view.successUpLoadVideo(res.data);
                        } else {
                            Log.e("onNext", "上传失败");
                            view.errorUpLoadVideo();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Looks the type up from the path's file name through the JDK file-name map; any name it
     * doesn't know, including one with no extension, falls back to application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    //获取账户余额和每条信息发消息所需的金币
    public void MyGoldCoin(String data) {
        Subscription subscription = Net.getService()
                .MyGoldCoin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<CoinAmount>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures here are only logged; the view is not told, so it keeps whatever
                    // balance it showed before.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取金币余额失败:"+e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<CoinAmount> res) {
                        if (res.code == 200) {//提交成功
                            // Passes both the account balance and the coin price of one post, so
                            // the view can compare them before publishing.
                            view.successMyGoldCoin(res.data.CoinAmount,res.data.Price);
                            Log.e("onNext", "获取金币余额成功");
                        } else {
                            // A non-200 response logs the server's error text and does not call
                            // the view.
                            Log.e("onNext", "获取金币余额失败:"+res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
