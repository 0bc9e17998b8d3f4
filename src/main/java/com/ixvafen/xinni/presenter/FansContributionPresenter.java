/*
 * Loads one page of the gift contribution ranking for the current user's fans into an ArrayView.
 * getList builds the body with HttpUtils.getJSONParam from the user id and paging values, sends it
 * on the IO scheduler and handles the response on the main thread. The progress indicator is
 * hidden on a network error and on every response.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.FansContributionBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansContributionPresenter extends ListPresenter<ArrayView<FansContributionBean>>
{
    /**
     * pageindex is sent as a row offset, not a page number: page 2 with count 15 sends 15, and
     * pagesize is count. rootView is not read.
     */
    @Override
    public void getList(View rootView, int page, int count)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        map.put("pageindex",(page-1)*count);
        map.put("pagesize",count);
        String json = HttpUtils.getJSONParam("FansGiftsList", map);
        Subscription subscription = Net.getService().FansGiftsList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<FansContributionBean>>>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        view.hideProgress();
                        Log.e("onError","获取粉丝贡献排行榜失败" );
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<FansContributionBean>> res)
                    {
                        // Code 200 adds the page with the server's recordCount as the total; any
                        // other code is only logged.
                        view.hideProgress();
                        if(res.code==200)
                        {
                            Log.e("onNext","获取粉丝贡献排行榜成功" );
                            view.addNews(res.data,res.recordCount);
                        }else
                        {
                            Log.e("onNext","获取粉丝贡献排行榜失败" );
                        }
                    }
                });
        addSubscription(subscription);
    }
}
