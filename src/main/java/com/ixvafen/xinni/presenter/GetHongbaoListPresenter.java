/*
 * Opens a single red packet and loads the list of users who claimed one, reporting to
 * GetHongbaoListView. Both methods send the given request string on the IO scheduler and handle
 * the reply on the main thread. A 200 reply goes to a success callback; other codes dismiss the
 * dialog and log the code and error. Only the open call also reports errorChai on failure.
 */
package com.ixvafen.xinni.presenter;

import android.view.View;

import com.ixvafen.xinni.base.ListPresenter;
import com.ixvafen.xinni.beans.ChaiHongbao;
import com.ixvafen.xinni.beans.HongbaoList;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.GetHongbaoListView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHongbaoListPresenter extends ListPresenter<GetHongbaoListView> {

    /**
     * Intentionally empty; the claim list is loaded by ViewPacketList instead.
     */
    @Override
    public void getList(View rootView, int page, int count) {
    }

    /**
     * 领取红包
     *
     * @param data
     */
    public void OpenSingleRedPacket(String data) {
        Subscription s = Net.getService()
                .OpenSingleRedPacket(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ChaiHongbao>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error the dialog is closed before errorChai is called.
                        view.dismissDialog();
                        view.errorChai();
                    }

                    @Override
                    public void onNext(Res<ChaiHongbao> res) {
                        if (res.code == 200) {
                            // The success path does not dismiss the dialog here; the view receives
                            // the ChaiHongbao result.
                            view.success(res.data);
                        } else {
                            view.dismissDialog();
                            view.errorChai();
                            // The code and error are only logged, turned into text with + "".
                            ToolsUtils.print("code", res.code + "");
                            ToolsUtils.print("ViewPacketList error", res.error + "");
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * 查看领取红包列表
     *
     * @param data
     */
    public void ViewPacketList(String data) {
        Subscription s = Net.getService()
                .ViewPacketList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<HongbaoList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only closes the dialog; the view gets no error callback.
                        view.dismissDialog();
                    }

                    @Override
                    public void onNext(Res<HongbaoList> res) {
                        if (res.code == 200) {
                            // The view first receives the whole HongbaoList, then addNews receives
                            // its UserList with the server's recordCount as the total.
                            view.success(res.data);
                            view.addNews(res.data.UserList, res.recordCount);
                        } else {
                            view.dismissDialog();
                            // A code other than 200 closes the dialog and logs details, with no
                            // error callback to the view.
                            ToolsUtils.print("code", res.code + "");
                            ToolsUtils.print("ViewPacketList error", res.error + "");
                        }
                    }
                });
        addSubscription(s);
    }
}
