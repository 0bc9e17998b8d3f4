/*
 * Lists the child areas of the area given as "parentid" in the launching intent's "data" bundle,
 * requesting them through the presenter on every resume. When Const.TOP_TYPE is 2, a tap stores
 * the area's id and name in Const.TOP_AREA_ID and Const.TOP_AREA_NAME. Otherwise a tap opens
 * TopTeamChooseCountyActivity for the level below. The screen closes in both cases. TuiJianTeam
 * sends an encrypted group-promotion request through Net's RxJava service and keeps its
 * subscription in a CompositeSubscription that is created on first use.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.TopChooseProvinceAdapter;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Area;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.presenter.TopChooseProvincePresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TopTeamChooseCityActivity extends RecycleViewActivity<TopChooseProvincePresenter, TopChooseProvinceAdapter, Area> {
    @Override
    public TopChooseProvincePresenter createPresenter() {
        return new TopChooseProvincePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_systeminfo;
    }

    @Override
    protected String provideTitle() {
        return "选择市";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // onResume sends this value as the request's parentid. The intent must carry a "data"
        // bundle, and a missing "parentid" entry gives 0.
        parentid = getIntent().getBundleExtra("data").getInt("parentid");
    }

    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:

                break;
        }
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(TopTeamChooseCityActivity.this.getContext());
    }

    @Override
    protected TopChooseProvinceAdapter provideAdapter() {
        return new TopChooseProvinceAdapter(TopTeamChooseCityActivity.this.getContext());
    }

    /**
     * Id of the area whose children this screen lists.
     */
    public int parentid;

    @Override
    public void onItemClick(View view, int position) {
        // With TOP_TYPE 2 the city is the final choice and is stored in the shared Const fields.
        // For any other value the user goes on to pick a county under the tapped city.
        if (Const.TOP_TYPE ==2){
            Const.TOP_AREA_ID =  adapter.mData.get(position).Id;
            Const.TOP_AREA_NAME =  adapter.mData.get(position).Name;
        }else {
            // Bun builds the bundle with the tapped area's Id under "parentid", the same key this
            // screen reads from its own intent.
            startActivity(TopTeamChooseCountyActivity.class , new Bun().putInt("parentid" , adapter.mData.get(position).Id).ok());
        }

        // This screen finishes in both branches, so pressing back from the county screen skips
        // over this one.
        finish();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        map.put("parentid", parentid);

        String args = HttpUtils.getJSONParam("SelectAreaByParent", map);
        presenter.SelectAreaByParent(args);
    }


    // 置顶推荐群组
    public void TuiJianTeam(int teamid, int topnum, int areaid, int daynum) {
        // The server receives the arguments unchanged, along with the current user id from
        // UserUtil and the fixed key, uid and function entries.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "TuiJianTeam");
        map.put("teamid", teamid);
        map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
        map.put("topnum", topnum);
        map.put("areaid", areaid);
        map.put("daynum", daynum);

        String str = StringUtil.toJson(map);

        try {
            ToolsUtils.print("TuiJianTeam", "3333333333333333" );
            // The string encrypted is the JSON length, "&", then the JSON, the same framing
            // ChangeInfor uses in TopChooseProvinceActivity.
            String entity = AESOperator.getInstance().encrypt(str.length() + "&" + str);
            // The request runs on the io scheduler, and results come back on the main thread so
            // the toasts can touch the UI.
            Subscription rxSubscription = Net.getService().TuiJianTeam(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError", "群组置顶推荐失败:" + e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Res res) {
                            // Code 200 and code 0 each show their own toast. Any other code is
                            // only logged.
                            if (res.code == 200) {
                                toast("设置群组推荐成功");
                            } else if (res.code == 0) {
                                toast("该群组已置顶");
                            }else {
                                Log.e("onNext", "群组置顶推荐失败");
                            }
                        }
                    });
            // The subscription is kept with the others in mCompositeSubscription so they can all
            // be managed together.
            addSubscription(rxSubscription);
        } catch (Exception e) {
        }
    }

    /**
     * Null until addSubscription first runs.
     */
    protected CompositeSubscription mCompositeSubscription;

    public void addSubscription(Subscription s) {
        // The holder is created on the first call only, so later subscriptions join the same
        // CompositeSubscription.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }
}
