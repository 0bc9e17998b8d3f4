/*
 * Submits user feedback and reports the outcome to a StateView. The caller supplies the prepared
 * payload; the request runs on the IO scheduler and the response is handled on the main thread.
 */
package com.ixvafen.xinni.presenter;

import android.util.Log;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.base.StateView;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenterImp<StateView>
{
    public void FeedBack(String data)
    {
        Subscription subscription = Net.getService().FeedBack(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A network error is logged with the exception's message, but the view
                        // gets neither success nor error.
                        Log.e("onError","用户反馈失败:"+e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res res)
                    {
                        // Code 200 calls success on the view; any other code calls error, which
                        // carries no server message.
                        if(res.code==200)
                        {
                            Log.e("onNext","用户反馈成功");
                            view.success();
                        }else{
                            Log.e("onNext","用户反馈失败");
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
