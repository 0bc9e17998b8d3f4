/*
 * Loads the system gift data. GiftSystem sends the given request string on the IO scheduler and,
 * on the main thread, passes res.data to successGiftSystem for code 200 or the server's error text
 * to errorGiftSystem.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.GiftSystem;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.view.GiftSystemView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftSystemPresenter extends BasePresenterImp<GiftSystemView> {
    /**
     * 系统礼物
     * @param data
     */
    public void GiftSystem(String data) {
        Net.getService()
                .GiftSystem(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<GiftSystem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Stream errors are ignored; the view gets no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<GiftSystem> res) {
                        if (res.code == 200) {
                            view.successGiftSystem(res.data);
                        } else {
                            view.errorGiftSystem(res.error);
                        }
                    }
                });
    }

}
