/*
 * Drives the guarantee-trade publish screen. It uploads each chosen image in its own request and
 * collects the returned small and large image URLs into two comma-separated strings. Once every
 * upload has replied with code 200, it posts the trade details, both image lists and the video
 * fields as one AES-encrypted request. The upload callbacks and the final post share the fields
 * strPaths, strPathsBig, num and pathssize. setVideoPath has to run before SaveDongtai for its
 * values to be sent. Separate calls upload a video as multipart, upload a single photo, load the
 * province and city list and read the gold coin balance, each reporting back through the view.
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
import com.ixvafen.xinni.beans.SendDaBao;
import com.ixvafen.xinni.beans.UpLoadImage;
import com.ixvafen.xinni.beans.UpLoadVideo;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Encoder;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ReleaseGuaranteeView;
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

/**
 * Every Rx subscriber here observes on the Android main thread, so the callbacks that touch the
 * shared fields below run one after another rather than in parallel.
 */
public class ReleaseGuaranteePresenter extends BasePresenterImp<ReleaseGuaranteeView> {

    private Dialog dialog;

    /**
     * These accumulators live on the presenter and are reset at the start of each publish.
     */
    String strPaths="";
    String strPathsBig="";
    String videopath="";
    String videoimage="";
    /**
     * Counts the images whose upload returned code 200 in the current publish. The publish request
     * fires when this equals the number of paths.
     */
    int num=0;

    /**
     * The stored values are sent by the next SaveDongtai and stay until this is called again. If
     * it is never called, both fields go out as empty strings.
     */
    public void setVideoPath(String videopath, String videoimage) {
        this.videopath=videopath;
        this.videoimage=videoimage;
    }

    /**
     * Holds the image count of the most recent publish that had images. SaveDongtai dismisses the
     * progress dialog only when this is above zero, because showDialog is only called on the image
     * path.
     */
    public int pathssize=0;
    /**
     * Starts every image upload at once, one subscription per path, and defers the publish until
     * the last success. With an empty list it publishes straight away with empty image lists and
     * no dialog.
     */
    public void UpLoadImage(final ArrayList<String> paths, int userid, String content, final String type, final int seenum, final String phone, final String AreaName, final String name, final int area, final int tops, final String compic, final String price, final String gongxu, final String areaid, final int daynum, final String pubareaid, final String pubareaname) {
        strPaths="";
        strPathsBig="";
        num=0;
        if(paths.size()>0){
            pathssize = paths.size();
            view.showDialog();
            for (int i=0;i<paths.size();i++){

                try {
                    String path = paths.get(i);
                    // Encoder turns the local file into the string sent as filestream. If encoding
                    // or request building throws, the catch below reports the error and the loop
                    // continues with the next path.
                    String fileStream = Encoder.getEnocodeStr(path);

                    Map<String, Object> map = new HashMap<>();
                    map.put("function", "UpLoadImage");
                    map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
                    map.put("fileName", path);
                    map.put("filestream", fileStream);
                    map.put("pictype", 3);


                    // In RxJava 1 the subscribeOn nearest the source decides the thread, so the
                    // request runs on the io scheduler. The later subscribeOn(mainThread) only
                    // places the empty doOnSubscribe hook on the main thread.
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
                                        view.successUploadImage(res.data);

                                        // The first success starts each list with no leading
                                        // comma, and later ones append a comma and the URL. With
                                        // two images the result is HOST/s1,HOST/s2, in the order
                                        // the replies arrive, which can differ from the order of
                                        // paths.
                                        if(strPaths.equals("")){
                                            strPaths=Const.HOST + "/"+res.data.SmallImagePath;
                                            strPathsBig=Const.HOST + "/"+res.data.BigImagePath;
                                            num++;
                                        }else {
                                            strPaths=strPaths+"," + Const.HOST + "/"+res.data.SmallImagePath;
                                            strPathsBig=strPathsBig+"," + Const.HOST + "/"+res.data.BigImagePath;
                                            ToolsUtils.print("UpLoadImage","strPaths: "+strPaths);
                                            ToolsUtils.print("UpLoadImage","strPathsBig: "+strPathsBig);
                                            num++;
                                        }
                                        ToolsUtils.print("UpLoadImage","num: "+num+"  paths.size(): "+paths.size());
                                        // Only the reply that brings num up to paths.size()
                                        // triggers the publish, and at that point both URL strings
                                        // hold every image.
                                        if(num==paths.size()){
                                            ToolsUtils.print("UpLoadImage","strPaths: "+strPaths);
                                            SaveDongtai(userid,content,type,seenum,phone,AreaName,name,area, tops, compic,price,gongxu,areaid,daynum,pubareaid,pubareaname);
                                        }

                                    } else {
                                        // A rejected image stops the publish, because num can no
                                        // longer reach the total and SaveDongtai is never reached.
                                        view.errorUploadImage();
                                        view.dismissDialog();
                                        Log.e("onNext_res.code", res.code + "");
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network error here dismisses the dialog and reports to the
                                    // view; the counter never reaches the total.
                                    ToolsUtils.print("eeeee","上传失败："+e.getMessage());
                                    view.errorUploadImage();
                                    view.dismissDialog();
                                }
                            });

                   addSubscription(subscription);

                } catch (Exception e) {
                    e.toString();
                    // After a thrown exception no request was made for this path, so the count
                    // falls one short and the publish does not happen.
                    view.errorUploadImage();
                }
            }
        }else {

            SaveDongtai(userid,content,type,seenum,phone,AreaName,name,area, tops, compic,price,gongxu,areaid,daynum,pubareaid,pubareaname);
        }
    }

    /**
     * Sends whatever strPaths, strPathsBig, videopath and videoimage hold at the moment it runs.
     * On the image path it must therefore only run after the upload callbacks have filled them,
     * which UpLoadImage arranges.
     */
    public void SaveDongtai(int userid, String content, String type, int seenum, String phone, String AreaName, String name, int area, int tops, String compic, String price, String gongxu, String areaid, int daynum, String pubareaid, String pubareaname){
        Map map = new HashMap();
        map.put("link", "");
        map.put("tops", tops);
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SendDaBao");
        map.put("userid", userid);
        map.put("content", content);
        map.put("simglist", strPaths);
        map.put("bimglist", strPathsBig);
        map.put("seenum", seenum);
        map.put("type", type);
        map.put("phone", phone);
        map.put("adress", AreaName);
        map.put("name", name);
        map.put("area", area);
        map.put("compic", compic);
        map.put("price", price);
        map.put("gongxu", gongxu);
        // Putting the key "tops" a second time with the same value leaves a single entry in the
        // HashMap.
        map.put("tops", tops);
        map.put("areaid", areaid);
        map.put("daynum", daynum);
        map.put("pubareaid", pubareaid);
        map.put("pubareaname", pubareaname);
        map.put("videopath",videopath);
        map.put("videoimage",videoimage);

        String json = StringUtil.toJson(map);

        try {
            ToolsUtils.print("SendDaBao","3333333333333333");
            // The plaintext is the JSON length, an ampersand, then the JSON itself. A 57-character
            // JSON becomes "57&{...}" before AES encryption, and the encrypted string is the only
            // argument of the request.
            String str = json.length()+"&"+json;

            String data= AESOperator.getInstance().encrypt(str);

            ToolsUtils.print("data",data);

            Subscription subscription = Net.getService()
                    .SendDaBao(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<SendDaBao>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is dismissed only when images were uploaded, which
                            // mirrors where showDialog is called.
                            if(pathssize>0){
                                view.dismissDialog();
                            }
                            Log.e("onError", "发布担保交易失败:" + e.getMessage());
                            e.printStackTrace();

                        }

                        @Override
                        public void onNext(Res<SendDaBao> res) {
                            if(pathssize>0){
                                view.dismissDialog();
                            }
                            // Code 200 only means the call went through, and res.data.result
                            // decides success. A false result passes the server's error text to
                            // the view, while any other code is only logged.
                            if (res.code == 200) {
                                if (res.data.result) {
                                    view.successSaveDongtai();
                                }else {
                                    view.errorSaveDongtai(res.data.error);
                                }

                            } else {
                                Log.e("onNext", "发布担保交易失败");
                            }
                        }
                    });

            addSubscription(subscription);
        }catch (Exception e){

        }

    }

    //上传视频
    public void uploadVideo(String imgPath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The multipart field is named files, and its file name is the text after the last slash.
        // For example, "/sdcard/a.mp4" gives "a.mp4", and a path with no slash is used whole
        // because lastIndexOf returns -1.
        parts.add(MultipartBody.Part.createFormData("files", imgPath.substring(imgPath.lastIndexOf("/")+1), RequestBody.create(MediaType.parse(guessMimeType(imgPath)), new File(imgPath))));
        Subscription subscription = Net.getService().fileUpload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<UpLoadVideo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure sends a fixed message to the view, while a non-200
                        // reply below forwards the server's error text.
                        view.errorUploadVideo("上传失败");
                        // getMessage() can be null; it is concatenated as is.
                        Log.e("onError", "上传失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<UpLoadVideo> res) {

                        if (res.code == 200) {
                            Log.e("onNext", "UpLoadVideo成功");
                            // The toast uses the view's context, so it appears before
                            // successUpLoadVideo hands over the returned data.
                            Toast.makeText(view.getContext(), "视频上传成功", Toast.LENGTH_SHORT).show();
                            view.successUpLoadVideo(res.data);
                        } else {
                            Log.e("onNext", "上传失败");
                            view.errorUploadVideo(res.error);
                        }
                    }
                });

        addSubscription(subscription);
    }
    // 根据路径得到MIME类型
    private String guessMimeType(String path) {
        // Looks up the MIME type from the file name's extension using the JDK's built-in table.
        FileNameMap fnm = URLConnection.getFileNameMap();
        String mimeType = fnm.getContentTypeFor(path);
        // An extension the table does not know yields null, which falls back to the generic binary
        // type, so RequestBody always gets a parseable media type.
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }
    /*
* 加载所有省市县
* */
    public void GetCityList(String data) {


        // The data string is passed through unchanged, so the caller must supply the request
        // string already prepared.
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
                        // The dialog is dismissed on every outcome, before the success or failure
                        // callback reaches the view.
                        view.dismissDialog();
                        Log.e("onError", "加载所有省市县失败：" + e.getMessage());
                        e.printStackTrace();
                        view.errorGetCityList();
                    }

                    @Override
                    public void onNext(Res<ArrayList<AreaProvince>> res) {
                        view.dismissDialog();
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
    /*
   * 上传单张图
   * */
    public void UpLoadPhotoImage(String path, final String id) {
        try {
            String fileStream = Encoder.getEnocodeStr(path);

            Map<String, Object> map = new HashMap<>();
            map.put("function", "UpLoadImage");
            map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
            map.put("fileName", path);
            map.put("filestream", fileStream);
            // pictype 0 separates this single-photo upload from the pictype 3 publish images. The
            // result goes only to successUploadPhoto and never touches strPaths or num.
            map.put("pictype", 0);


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
                                view.successUploadPhoto(res.data);

                            } else {
                                Log.e("onNext", "上传失败");

                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError", "上传失败：" + e.getMessage());
                            e.printStackTrace();
                            view.errorUpload();
                        }
                    });

            addSubscription(subscription);

        } catch (Exception e) {
            e.toString();
            // Encoding or request-building failures reach the view here. Non-200 codes are only
            // logged.
            view.errorUpload();
        }
    }
    /*
            * 获取金币余额
            * */
    public void MyGoldCoin(String data) {

        // The view hears back only on code 200, receiving the coin amount and the price. Transport
        // errors and other codes are only logged.
        Subscription subscription = Net.getService()
                .MyGoldCoin(data)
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
                        if (res.code == 200) {
                            view.successMyGoldCoin(res.data.CoinAmount,res.data.Price);
                            Log.e("onNext", "获取金币余额成功");

                        } else {
                            Log.e("onNext", "获取金币余额失败:" + res.error);
                        }
                    }
                });

        addSubscription(subscription);
    }

}
