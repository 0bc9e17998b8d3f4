/*
 * Lists live messages for the signed-in user. When the view is set up, four default-built
 * LiveInformation items are handed to the list through addNews. Each time the activity comes to
 * the front, onResume asks the presenter for the user's live messages with the "GetLiveMessage"
 * request. The adapter gets this activity as both its context and its agree-apply callback.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.LiveInformationAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.LiveInformation;
import com.ixvafen.xinni.presenter.LiveInformationPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播消息
 */
public class LiveInformationActivity extends RecycleViewActivity<LiveInformationPresenter, LiveInformationAdapter, LiveInformation> implements LiveInformationAdapter.AgreeApply {
    /**
     * Holds the four default-built items added in initAllMembersView.
     */
    ArrayList<LiveInformation> list = new ArrayList<>();

    @Override
    public LiveInformationPresenter createPresenter() {
        return new LiveInformationPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_systeminfo;
    }

    @Override
    protected String provideTitle() {
        return "直播消息";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveInformationAdapter provideAdapter() {
        // this is passed twice: once as the context and once as the AgreeApply listener that the
        // adapter calls.
        return new LiveInformationAdapter(this, this);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        LiveInformation mes1 = new LiveInformation();
        list.add(mes1);
        LiveInformation mes2 = new LiveInformation();
        list.add(mes2);
        LiveInformation mes3 = new LiveInformation();
        list.add(mes3);
        LiveInformation mes4 = new LiveInformation();
        list.add(mes4);
        // Passes the four items to the base class, with 1 as the second argument.
        addNews(list, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The params are built again on every resume, so messages are requested again each time
        // the user returns to this screen.
        Map<String, Object> params = new HashMap();
        UserUtil util = new UserUtil(this);
        params.put("userid", util.getUserId());
        // Packs the method name "GetLiveMessage" and the user id into one JSON string for the
        // presenter.
        String info = HttpUtils.getJSONParam("GetLiveMessage", params);
        presenter.GetLiveMessage(info);
    }

    /**
     * 同意申请
     *
     * @param id
     */
    @Override
    public void agreeApply(int id) {
    }
}
