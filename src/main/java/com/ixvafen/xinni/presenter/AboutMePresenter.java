/*
 * Fetches one page of the signed-in user's related activity and hands it to the view. The page is
 * turned into a row offset, the request is sent on an IO thread, and a 200 answer goes to addNews
 * with the server's recordCount as the action value. Failures are only logged.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.AboutMeBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for 与我相关: the likes and comments others left on my posts, a page at a time.
 */
public class AboutMePresenter extends ListPresenter<ArrayView<AboutMeBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        // Rows are counted from 0: page 1 with count 10 gives startRowIndex 0, and page 3 gives
        // 20.
        map.put("startRowIndex", (page - 1) * count);
        map.put("maximumRows", count);
        // Kept through addSubscription so leaving the screen cancels the request.
        addSubscription(Net.getService().AboutMe(HttpUtils.getJSONParam("AboutMe", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<AboutMeBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "获取与我相关失败");
                    }

                    @Override
                    public void onNext(Res<ArrayList<AboutMeBean>> res) {
                        // Progress is hidden on any answer, including non-200 ones.
                        view.hideProgress();
                        if (res.code == 200) {
                            view.addNews(res.data, res.recordCount);
                        }
                    }
                }));
    }
}
