/*
 * Shows the areas with parent id 0 and either takes the tapped one as the chosen area or moves one
 * level deeper. onResume asks the presenter for those areas each time the screen resumes. On a
 * tap, when Const.TOP_TYPE is 3 the row's Id and Name go into shared Const fields; otherwise
 * TopTeamChooseCityActivity starts with the row's Id as "parentid". Either way this screen then
 * finishes. TuiJianTeam and addSubscription send an encrypted recommendation request and keep its
 * subscription.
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

public class TopTeamChooseProvinceActivity extends RecycleViewActivity<TopChooseProvincePresenter, TopChooseProvinceAdapter, Area> {
    /**
     * Created by addSubscription on first use, so it is null until then; it holds every
     * subscription passed to addSubscription.
     */
    protected CompositeSubscription mCompositeSubscription;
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
        return "选择省份";
    }
    @Override
    protected void initToolBar() {
        super.initToolBar();

    }
    @OnClick({R.id.tv_edit})
    protected void door(View v){
        switch (v.getId()){
            case R.id.tv_edit:

                break;
        }
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TopChooseProvinceAdapter provideAdapter() {
        return new TopChooseProvinceAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int i) {
       // Mode 3 ends the choice at this level; every other mode opens the next level with the
       // tapped row as its parent.
       if (Const.TOP_TYPE==3){
           Const.TOP_AREA_ID = adapter.mData.get(i).Id;
           // The pick is passed on through static Const fields, not an activity result; i indexes
           // adapter.mData, the list the adapter shows.
           Const.TOP_AREA_NAME = adapter.mData.get(i).Name;

       }else {
           // Bun builds the extras, with the row Id under "parentid"; for example a row with Id 5
           // opens the next screen with parentid 5.
           startActivity(TopTeamChooseCityActivity.class, new Bun().putInt("parentid", adapter.mData.get(i).Id).ok());
       }
        // finish runs in both branches, so this screen leaves the back stack whether a pick was
        // made or a deeper screen was opened.
        finish();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void onResume() {
        // Loading here rather than once at creation fetches the list again each time the screen
        // comes back to the front.
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        // Parent id 0 is fixed here, unlike the county screen, which sends the id it was given.
        map.put("parentid", 0);
        String data = HttpUtils.getJSONParam("SelectAreaByParent", map);
        presenter.SelectAreaByParent(data);
    }
    /**
     * Sends a TuiJianTeam request with the given team, top number, area and day count plus the
     * current user id, and reports the outcome by toast or log.
     */
    public void TuiJianTeam(int teamid,int topnum,int areaid,int daynum) {
        Map<String,Object> maps = new HashMap<>();
        maps.put("key","YOUR_API_KEY");
        maps.put("uid","YOUR_API_UID");
        maps.put("function","TuiJianTeam");
        maps.put("teamid",teamid);
        maps.put("userid",new UserUtil(BaseApp.getContext()).getUserId());
        maps.put("topnum",topnum);
        maps.put("areaid",areaid);
        maps.put("daynum",daynum);
        String jsonString = StringUtil.toJson(maps);
        try {
            ToolsUtils.print("TuiJianTeam","3333333333333333");
            AESOperator aesOperator = AESOperator.getInstance();
            // The plain text is the JSON length, an ampersand, then the JSON, encrypted as one
            // string; for a 40-character JSON string it is "40&" followed by the JSON.
            String data = aesOperator.encrypt(jsonString.length() + "&" + jsonString);
            // The call runs on the io scheduler and its result arrives on the main thread, which
            // is why onNext can show toasts.
            Subscription s = Net.getService().TuiJianTeam(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError","群组置顶推荐失败:"+e.getMessage());
                            e.printStackTrace();

                        }

                        @Override
                        public void onNext(Res result) {

                            // Only codes 200 and 0 produce a toast, each with its own message; any
                            // other code is only logged, and a failed call goes to onError
                            // instead.
                            if (result.code == 200) {
                                toast("设置群组推荐成功");
                            } else if (result.code == 0) {
                                toast("该群组已置顶");
                            } else {
                                Log.e("onNext","群组置顶推荐失败");
                            }
                        }
                    });
            addSubscription(s);
        }catch (Exception e){
        }

    }
    /**
     * Lazy creation means the composite exists only after the first request; each added
     * subscription stays in it.
     */
    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

}
