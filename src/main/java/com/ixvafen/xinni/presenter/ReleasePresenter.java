/*
 * Publishes a post with optional images. Each selected image is uploaded in its own request, and
 * the returned small and large image paths are joined into two comma-separated URL lists. When
 * every upload has replied with code 200, the text, coordinates, tag, link, area name and both
 * lists are sent as one AES-encrypted SaveDongtai request. The upload callbacks fill strPaths,
 * strPathsBig and num, and SaveDongtai reads the two lists when it runs.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.rey.material.app.Dialog;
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
import com.ixvafen.xinni.view.ReleaseView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ReleasePresenter extends BasePresenterImp<ReleaseView> {

    private Dialog dialog;

    /**
     * These fields are reset at the start of each UpLoadImage call.
     */
    String strPaths="";
    String strPathsBig="";
    /**
     * Counts the uploads that returned code 200 for the current call. It is compared with the
     * number of paths to decide when to publish.
     */
    int num=0;
    /**
     * Fires all image uploads at once and publishes only after the last success. An empty list
     * skips the dialog and publishes immediately with empty image lists.
     */
    public void UpLoadImage(final ArrayList<String> paths, int userid, String content, final String lat, final String lng, final String tag, final String abidlist, final String link, final String AreaName) {
        strPaths="";
        strPathsBig="";
        num=0;
        if(paths.size()>0){
            view.showDialog();
            for (int i=0;i<paths.size();i++){

                try {
                    String path = paths.get(i);
                    String fileStream = Encoder.getEnocodeStr(path);

                    Map<String, Object> map = new HashMap<>();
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
                                        view.successUploadImage(res.data);

                                        // The first successful reply sets each list with no
                                        // leading comma, and later ones append a comma and the
                                        // URL. Three images give HOST/s1,HOST/s2,HOST/s3 in reply
                                        // order, not in list order.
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
                                        // The reply that makes num equal paths.size() is the one
                                        // that publishes. At that point both lists are complete.
                                        if(num==paths.size()){
                                            ToolsUtils.print("UpLoadImage","strPaths: "+strPaths);
                                            SaveDongtai(userid,content,lat,lng,tag,abidlist,link,AreaName);
                                        }

                                    } else {
                                        // A non-200 reply means num cannot reach the total, so the
                                        // post is not sent.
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
                                    ToolsUtils.print("eeeee","上传失败："+e.getMessage());
                                    view.errorUploadImage();
                                    view.dismissDialog();
                                }
                            });

                   addSubscription(subscription);

                } catch (Exception e) {
                    // When encoding or request building throws, that path is never sent, so the
                    // count falls short and no publish follows.
                    e.toString();
                    view.errorUploadImage();
                }
            }
        }else {

            SaveDongtai(userid,content,lat,lng,tag,abidlist,link,AreaName);
        }
    }


    /**
     * Uses the current strPaths and strPathsBig, so on the image path it must run only after the
     * upload callbacks have finished.
     */
    public void SaveDongtai(int userid, String content, String lat, String lng, String tag, String abidlist, String link, String AreaName){
        Map map = new HashMap();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SaveDongtai");
        map.put("userid", userid);
        map.put("content", content);
        map.put("pathlist", strPaths);
        map.put("bigimage", strPathsBig);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("abidlist", abidlist);
        map.put("tag", tag);
        map.put("link", link);
        map.put("areaname", AreaName);

        String json = StringUtil.toJson(map);

        try {
            ToolsUtils.print("SaveDongtai","3333333333333333");
            // The plaintext is the JSON length, an ampersand, then the JSON. A 120-character JSON
            // becomes "120&{...}" before AES encryption.
            String str = json.length()+"&"+json;

            String data= AESOperator.getInstance().encrypt(str);

            Subscription subscription = Net.getService()
                    .SaveDongtai(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.errorSaveDongtai();
                            e.printStackTrace();

                        }

                        @Override
                        public void onNext(Res res) {
                            // Only code 200 counts as success. Any other code and a transport
                            // error both end in errorSaveDongtai.
                            if (res.code == 200) {
                                view.successSaveDongtai();

                            } else {
                                view.errorSaveDongtai();
                            }
                        }
                    });

            addSubscription(subscription);
        }catch (Exception e){

        }

    }

}
