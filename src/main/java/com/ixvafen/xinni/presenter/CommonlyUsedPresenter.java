/*
 * Fetches the list of commonly used websites and hands it to an EntityView through its model
 * method. The caller supplies the prepared payload; the request runs on the IO scheduler and the
 * response is handled on the main thread.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.base.EntityView;
import com.ixvafen.xinni.beans.CommonlyUsedBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonlyUsedPresenter  extends BasePresenterImp<EntityView<ArrayList<CommonlyUsedBean>>>
{
    public void GetWebSite(String data)
    {
        Subscription subscription = Net.getService().GetWebSite(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<CommonlyUsedBean>>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    // Network errors are only printed; the view is not told.
                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<CommonlyUsedBean>> res)
                    {
                        // Only code 200 reaches the view; any other code just prints a debug line
                        // through ToolsUtils.
                        if(res.code==200)
                        {
                            view.model(res.data);
                        }else
                        {
                            ToolsUtils.print("aa", "我错了");
                        }
                    }
                });
        addSubscription(subscription);
    }
}
