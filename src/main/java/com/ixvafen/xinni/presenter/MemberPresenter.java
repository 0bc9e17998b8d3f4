/*
 * Queries VIP rank data for a MemberRankView: the full list of ranks and the member's own rank
 * details. Callers pass in the request string already encoded. Each call runs on the io scheduler,
 * delivers on the main thread and registers its subscription with the inherited presenter. A 200
 * reply goes to the view's success callback and any other code goes to its error callback with the
 * server's text, while transport errors are only printed and reach no view callback.
 */
package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.beans.MemberRank;
import com.ixvafen.xinni.beans.MemberRankInfo;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.MemberRankView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberPresenter extends BasePresenterImp<MemberRankView> {

    // 获取所有vip等级列表
    public void GetVipRankList(String jmi) {
        Subscription rxSubscription = Net.getService().GetVipRankList(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<MemberRank>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure stops at logging here, so the view receives no error
                        // callback for this request.
                        ToolsUtils.print("onError", "查询所有vip等级列表失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<ArrayList<MemberRank>> result) {
                        if (result.code == 200) {
                            ToolsUtils.print("onNext", "查询所有vip等级列表成功");
                            view.successGetVipRankList(result.data);
                        } else {
                            ToolsUtils.print("onNext", "查询所有vip等级列表失败");
                            view.errorGetVipRankList(result.error);
                        }
                    }
                });
        addSubscription(rxSubscription);
    }

    // 获取会员等级信息
    public void GetVipRankInfo(String jmi, int flag) {
        Subscription rxSubscription = Net.getService().GetVipRankInfo(jmi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<MemberRankInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtils.print("onError", "查询会员等级信息失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<MemberRankInfo> result) {
                        if (result.code == 200) {
                            ToolsUtils.print("onNext", "查询会员等级信息成功");
                            view.successGetVipRankInfo(result.data, flag);
                        } else {
                            ToolsUtils.print("onNext", "查询会员等级信息失败");
                            view.errorGetVipRankInfo(result.error);
                        }
                    }
                });
        addSubscription(rxSubscription);
    }


}
