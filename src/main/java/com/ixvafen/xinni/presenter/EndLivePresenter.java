/*
 * Tells the server that the current user's live session is over and reports the returned LiveBean
 * to an EndLiveView. The request map is turned into JSON, prefixed with its length and an
 * ampersand, AES-encrypted and passed through StringUtil.replaceBlank before it is sent on the IO
 * scheduler; the response is handled on the main thread.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.EndLiveView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EndLivePresenter extends BasePresenterImp<EndLiveView>
{
    public void liveOver()
    {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "LiveOver");
        // view.getContext() is read here, so the view must be attached before liveOver is called.
        map.put("userid", new UserUtil(view.getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = null;
        try
        {
            // A 150-character JSON becomes "150&" followed by that JSON before encryption.
            data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                    // The ciphertext goes through StringUtil.replaceBlank before it is sent; the
                    // list request in BusinessPresenter sends its ciphertext without this step.
                    data = StringUtil.replaceBlank(data);
            Subscription subscription = Net.getService().liveOver(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<LiveBean>>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onNext(Res<LiveBean> res)
                        {
                            // Code 200 passes the LiveBean to the view; any other code passes the
                            // server's error text. Network errors do nothing.
                            if(res.code==200)
                            {
                                view.success(res.data);
                            }else
                            {
                                view.error(res.error);
                            }
                        }
                    });
            addSubscription(subscription);
        } catch (Exception e)
        {
            // If building or encrypting the payload throws, the stack trace is printed and no
            // request is sent.
            e.printStackTrace();
        }
    }
}
