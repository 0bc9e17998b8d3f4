/*
 * Runs a live-room search for the text the view supplies and hands the matching LiveBean results
 * to the view. getList builds a parameter map, serialises it to JSON, prefixes the JSON with its
 * own length and an ampersand, and encrypts that with AESOperator. It then sends the result
 * through Net's SelectLiveList call on the io scheduler and handles the reply on the main thread.
 * The subscription is registered with the inherited presenter so it is tracked with the others.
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
import com.ixvafen.xinni.view.LiveSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveSearchPresenter extends ListPresenter<LiveSearchView> {
    @Override
    public void getList(View v, int page, int count) {

         /*主体参数*/
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SlectRoomByIDName");
        // The search term comes from view.getContent(), so a view must be attached before getList
        // runs. page and count are never sent, so each call asks for the whole match set rather
        // than a page.
        map.put("name", view.getContent());// 搜索用，userid或昵称
        map.put("userid", "" + new UserUtil(view.getContext()).getUserId());

        String json = StringUtil.toJson(map);
        try {
            // The plaintext has the form "<length>&<json>": a 40-character JSON string is
            // encrypted as "40&{...}".
            String jmi = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            jmi = StringUtil.replaceBlank(jmi);

            Subscription rxSubscription = Net.getService()
                    .SelectLiveList(jmi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<LiveBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgress();
                            view.error(e.getMessage());
                        }

                        @Override
                        public void onNext(Res<ArrayList<LiveBean>> result) {
                            // Progress is hidden before the code is checked, so it clears on both
                            // success and failure replies; a failed request reaches onError, which
                            // hides it as well.
                            view.hideProgress();
                            if (result.code == 200) {
                                // An empty list in a 200 reply goes to view.error with the
                                // server's error text instead of addNews, so this presenter never
                                // hands the view an empty result.
                                if (result.data.size() > 0) {
                                    view.addNews(result.data, result.count);
                                } else {
                                    view.error(result.error);
                                }
                            } else {
                                view.error(result.error);
                            }
                        }
                    });
            addSubscription(rxSubscription);
        } catch (Exception e) {
            // If encryption or replaceBlank throws, the exception is only printed: no request is
            // made and the view gets neither hideProgress nor an error callback.
            e.printStackTrace();
        }
    }
}
