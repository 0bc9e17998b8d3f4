/*
 * Publishes a post for a ReleaseView. Each selected image is uploaded as its own request, and the
 * returned small and big image URLs are collected into shared fields. Once every upload in the
 * batch has succeeded, an encrypted SaveDongtai request is sent with those URL lists and with any
 * video path stored earlier by setVideoPath. Videos can be uploaded either as an encoded string
 * body or as a multipart file, with the result reported to the view, and MyGoldCoin fetches the
 * coin balance and price. Because the URL lists, counter and video fields live in the presenter,
 * setVideoPath must run before the post is sent for its values to be included.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.widget.Toast;

import com.rey.material.app.Dialog;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.BasePresenterImp;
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
import com.ixvafen.xinni.view.ReleaseView;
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

public class ReleaseGroupPresenter extends BasePresenterImp<ReleaseView> {
    private Dialog dialog;
    /**
     * Comma-joined small-image URLs, in the order the upload responses arrive; UpLoadImage
     * resets them at the start of each call.
     */
    String strPaths = "";
    /**
     * Big-image URLs, joined with commas in the same order as strPaths, so the entry at each
     * position belongs to the same upload.
     */
    String strPathsBig = "";

    /**
     * Stay empty until setVideoPath runs, and SaveDongtai sends them as they are, so a post
     * without a video carries empty strings.
     */
    String videopath = "";
    String videoimage = "";
    /**
     * Counts successful image uploads in the current batch. It is only incremented on a 200
     * response, and reaching paths.size() is what triggers SaveDongtai.
     */
    int num = 0;

    /**
     * Batch size of the last non-empty image upload. The SaveDongtai callbacks dismiss the dialog
     * only when this is above zero, matching the case where UpLoadImage showed it.
     */
    public int pathssize = 0;

    /**
     * Fires one request per image without waiting for the previous one, so responses can come back
     * in any order and the URL lists follow arrival order. For example, with three paths num goes
     * 1, 2, 3 and the third success posts. If any image fails, num never reaches the size and
     * nothing is posted. An empty list posts at once.
     */
    public void UpLoadImage(final ArrayList<String> paths, final int userid, final String content, final String lat, final String lng, final String abidlist, final String AreaName, final int topnum, final int seenum, final int daynum, final int proId) {
        // Reset before any request is issued, so URLs and counts from an earlier batch are not
        // joined into this one.
        num = 0;
        strPaths = "";
        strPathsBig = "";
        if (paths.size() > 0) {
            pathssize = paths.size();
            view.showDialog();

            for (int i = 0; i < paths.size(); i++) {
                try {
                    String path = paths.get(i);
                    String filestream = Encoder.getEnocodeStr(path);

                    Map<String, Object> Bodys = new HashMap<>();
                    Bodys.put("function", "UpLoadImage");
                    // The upload body takes the user id from UserUtil, while the userid parameter
                    // is only forwarded to SaveDongtai.
                    Bodys.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
                    Bodys.put("fileName", path);
                    Bodys.put("filestream", filestream);
                    Bodys.put("pictype", 3);

                    // The request runs on the io scheduler, but results are observed on the main
                    // thread. That keeps the view calls and the unsynchronised num and strPaths
                    // updates on one thread.
                    Subscription subscription = Net.getService().UpLoadImage(Bodys).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Res<UpLoadImage>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A transport error does not increment num, so this batch
                                    // never reaches SaveDongtai; the dialog is closed here.
                                    view.errorUploadImage();
                                    // Hides the dialog that UpLoadImage showed before the loop.
                                    view.dismissDialog();
                                    ToolsUtils.print("eeeee", "上传失败：" + e.getMessage());
                                }

                                @Override
                                public void onNext(Res<UpLoadImage> res) {
                                    // Any code other than 200 reports an error and leaves num
                                    // unchanged, so this batch cannot post. The other images'
                                    // requests still run and can still call successUploadImage.
                                    if (res.code == 200) {
                                        view.successUploadImage(res.data);

                                        // The first URL is stored without a leading comma. For
                                        // example, SmallImagePath "a.jpg" gives HOST + "/a.jpg",
                                        // and a later "b.jpg" appends ",HOST/b.jpg".
                                        if (strPaths.equals("")) {
                                            strPaths = Const.HOST + "/" + res.data.SmallImagePath;
                                            strPathsBig = Const.HOST + "/" + res.data.BigImagePath;

                                            num++;
                                        } else {
                                            strPaths = strPaths + "," + Const.HOST + "/" + res.data.SmallImagePath;
                                            strPathsBig = strPathsBig + "," + Const.HOST + "/" + res.data.BigImagePath;
                                            ToolsUtils.print("UpLoadImage","strPaths: "+strPaths);
                                            ToolsUtils.print("UpLoadImage","strPathsBig: "+strPathsBig);

                                            num++;
                                        }
                                        ToolsUtils.print("UpLoadImage","num: "+num+"  paths.size(): "+paths.size());

                                        // publish once every image has been uploaded
                                        if (num == paths.size()) {
                                            ToolsUtils.print("UpLoadImage","strPaths: "+strPaths);
                                            // The dialog stays up through the post, because
                                            // pathssize is above zero and the SaveDongtai
                                            // callbacks dismiss it.
                                            SaveDongtai(userid, content, lat, lng, abidlist, AreaName, topnum, seenum, daynum, proId);
                                        }

                                    } else {
                                        view.errorUploadImage();
                                        view.dismissDialog();
                                        Log.e("onNext_res.code", res.code + "");
                                    }
                                }
                            });
                    addSubscription(subscription);

                } catch (Exception e) {
                    e.toString();
                    // If encoding or building the request fails for one path, that image never
                    // counts toward num, so the batch does not post. The loop still goes on to the
                    // remaining paths.
                    view.errorUploadImage();
                }
            }
        } else {
            // With no images, the post goes out using the just-reset empty URL lists and no dialog
            // is shown.
            SaveDongtai(userid, content, lat, lng, abidlist, AreaName, topnum, seenum, daynum, proId);
        }
    }

    /**
     * Combines its arguments with the shared image URL lists and video fields into one body.
     * areaid, tag and link are always sent as fixed values.
     */
    public void SaveDongtai(int userid, String content, String lat, String lng, String abidlist, String AreaName, int topnum, int seenum, int daynum, int proId) {
        Map<String, Object> Bodys = new HashMap<>();
        Bodys.put("key", "YOUR_API_KEY");
        Bodys.put("uid", "YOUR_API_UID");
        Bodys.put("function", "SaveDongtai");
        Bodys.put("userid", userid);
        Bodys.put("content", content);
        Bodys.put("pathlist", strPaths);
        Bodys.put("bigimage", strPathsBig);
        Bodys.put("lat", lat);
        Bodys.put("lng", lng);
        Bodys.put("videopath", videopath);
        Bodys.put("videoimage", videoimage);
        Bodys.put("abidlist", abidlist);
        Bodys.put("areaname", AreaName);
        Bodys.put("topnum", topnum);
        Bodys.put("seenum", seenum);
        Bodys.put("link", "");
        Bodys.put("tag", 0);
        Bodys.put("daynum", daynum);
        Bodys.put("proId", proId);
        Bodys.put("areaid", 0);

        // The map is turned into JSON, and before AES encryption it is prefixed with its character
        // length and "&". For example, "{}" becomes "2&{}".
        String json = StringUtil.toJson(Bodys);

        try {
            ToolsUtils.print("SaveDongtai","3333333333333333");
            json = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            ToolsUtils.print("SendBusine", json);

            // Unlike the upload calls, which send a map, the encrypted string is the whole request
            // argument.
            Subscription subscription = Net.getService().SaveDongtai(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<String>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dismisses only when an image batch showed the dialog. A post without
                            // images never opened it.
                            if (pathssize>0)
                            view.dismissDialog();
                            Log.e("onError", "发布朋友圈失败:" + e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res<ArrayList<String>> res) {
                            // The dialog is closed before the result code is checked, so it goes
                            // away on both success and failure.
                            if (pathssize>0)
                            view.dismissDialog();

                            if (res.code == 200) {
                                view.successSaveDongtai();
                            } else {
                                view.errorSaveDongtai();
                                Log.e("onNext", "发布朋友圈失败");
                            }
                        }
                    });
            addSubscription(subscription);

        } catch (Exception e) {

        }


    }

    /**
     * Stores the video URL and preview image for the next SaveDongtai. A relative image path gets
     * Const.HOST prepended with no "/" inserted, so "/v/1.jpg" becomes HOST + "/v/1.jpg".
     */
    public void setVideoPath(String videopath, String videoimage) {
        this.videopath = videopath;
        ToolsUtils.print("videoimage",videoimage);
        // The "http" prefix test also matches "https" URLs, which are kept as given. A null
        // videoimage throws a NullPointerException here.
        if (!videoimage.startsWith("http")){
            videoimage = Const.HOST + videoimage;
        }
        this.videoimage = videoimage;
    }

    /**
     * Sends the whole video as one string from Encoder.encodeBase64File inside the request map.
     * Unlike UpLoadImage, it neither shows a dialog nor sends a user id.
     */
    public void UpLoadVideo(final String filename) {

        try {
            String filestream = Encoder.encodeBase64File(filename);
            Map<String, Object> Bodys = new HashMap<>();
            Bodys.put("function", "UpLoadVideo");
            Bodys.put("filename", filename);
            Bodys.put("filestream", filestream);

            Subscription subscription = Net.getService().UpLoadVideo(Bodys).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                @Override
                public void call() {

                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<UpLoadVideo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.errorUpLoadVideo();
                            ToolsUtils.print("eeeee", "上传失败：" + e.getMessage());
                        }

                        @Override
                        public void onNext(Res<UpLoadVideo> res) {
                            if (res.code == 200) {
                                Log.e("onNext", "UpLoadVideo成功");
                                // Showing the Toast here works because results are observed on the
                                // main thread.
                                Toast.makeText(view.getContext(), "视频上传成功", Toast.LENGTH_SHORT).show();
                                view.successUpLoadVideo(res.data);
                            } else {
                                view.errorUpLoadVideo();
                            }
                        }
                    });
            addSubscription(subscription);

        } catch (Exception e) {
            e.toString();
            view.errorUploadImage();
        }
    }

    /**
     * Uploads the video as a multipart part named "files", with OkHttp reading the file from disk,
     * as an alternative to the string-encoded UpLoadVideo.
     */
    public void uploadVideo(final String filePath) {
        List<MultipartBody.Part> filesList = new ArrayList<>();
        File file = new File(filePath);
        // Takes the text after the last '/', so "/sdcard/a/clip.mp4" gives "clip.mp4". A path with
        // no '/' gives lastIndexOf -1 + 1 = 0, which is the whole path.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(filePath)), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", fileName, requestBody);
        filesList.add(part);

        Subscription subscription = Net.getService().fileUpload(filesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(final Res<UpLoadVideo> res) {
                        if (res.code == 200) {
                            Log.e("onNext", "UpLoadVideo成功");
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
     * Looks the path up in the JDK's URLConnection file-name map and falls back to
     * "application/octet-stream" when that returns null, so MediaType.parse always gets a value.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 获取用户金币余额和价格
     */
    public void MyGoldCoin(String strJson){
        // strJson is passed through unchanged, unlike SaveDongtai, which encrypts its own body.
        Subscription subscription = Net.getService().MyGoldCoin(strJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<CoinAmount>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取金币余额失败:" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<CoinAmount> res) {
                        // Only a 200 response reaches the view. Both failure paths only log, so
                        // the view gets no callback when the balance cannot be fetched.
                        if (res.code == 200) {
                            view.successMyGoldCoin(res.data.CoinAmount, res.data.Price);
                            Log.e("onNext", "获取金币余额成功");
                        } else {
                            Log.e("onNext", "获取金币余额失败:" + res.error);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
