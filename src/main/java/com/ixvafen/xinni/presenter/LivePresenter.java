/*
 * Loads a page of live rooms for the list view. The request fields are turned into JSON, prefixed
 * with the JSON's own length and an ampersand, and encrypted through the shared AESOperator
 * instance. The cipher text then goes through StringUtil.replaceBlank before it is posted. Replies
 * are handled on the main thread: progress is always hidden, a 200 reply appends its rooms with
 * the server's count, and anything else reaches view.error. getList and SelectLiveList build and
 * send the same request in the same way.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LiveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：直播列表
 *
 */
public class LivePresenter extends ListPresenter<LiveView> {
    /**
     * rootView is not read. page and count become the page and pagesize fields, categoryid is
     * fixed at "0" and search is left empty.
     */
    @Override
    public void getList(View rootView, int page, int count) {

        Map<String,Object> map=new HashMap<>();
        map.put("key","<API_KEY>");
        map.put("uid","<API_UID>");
        map.put("function","SelectLiveList");
        map.put("page",page);
        map.put("pagesize",count);
        map.put("categoryid","0");
        map.put("search","");
        // userid is read through UserUtil from the view's context, so a view must be attached
        // before this runs.
        map.put("userid",new UserUtil(view.getContext()).getUserId());
        String str=StringUtil.toJson(map);
        try {
            // The plaintext is the JSON's character count, an ampersand, then the JSON itself. For
            // example, a 42-character JSON string becomes "42&" followed by those 42 characters.
            String bodyenc = AESOperator.getInstance().encrypt(str.length()+"&"+str);
            bodyenc= StringUtil.replaceBlank(bodyenc);
            Subscription subscription=Net.getService()
                    .SelectLiveList(bodyenc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<LiveBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport failures hide progress and report a fixed network-error
                            // text instead of a server message.
                            view.hideProgress();
                            view.error("网络错误");
                        }

                        @Override
                        public void onNext(Res<ArrayList<LiveBean>> res) {
                            // Hides progress before checking the code, so it is hidden on both
                            // success and server error. Network errors are handled in onError.
                            view.hideProgress();
                            if (res.code==200){
                                // The second argument is res.count taken from the reply, not a
                                // constant as in the other list presenters.
                                view.addNews(res.data,res.count);
                            }else {
                                view.error(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {
            // An exception while encrypting is only printed. No request is made, and the view's
            // progress indicator is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same request and reply handling as getList and takes the same arguments, so it can
     * be called directly.
     */
    public void SelectLiveList(View rootView, int page, int count) {

        Map<String,Object> map=new HashMap<>();
        map.put("key","<API_KEY>");
        map.put("uid","<API_UID>");
        map.put("function","SelectLiveList");
        map.put("page",page);
        map.put("pagesize",count);
        map.put("categoryid","0");
        map.put("search","");
        map.put("userid",new UserUtil(view.getContext()).getUserId());
        String str=StringUtil.toJson(map);
        try {
            String bodyenc = AESOperator.getInstance().encrypt(str.length()+"&"+str);
            bodyenc= StringUtil.replaceBlank(bodyenc);
            Subscription subscription=Net.getService()
                    .SelectLiveList(bodyenc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<LiveBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            view.error("网络错误");
                        }

                        @Override
                        public void onNext(Res<ArrayList<LiveBean>> res) {
                            view.hideProgress();
                            if (res.code==200){
                                view.addNews(res.data,res.count);
                            }else {
                                view.error(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
