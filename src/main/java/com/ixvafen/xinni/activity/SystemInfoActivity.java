/*
 * Shows the system-message list on a pull-to-refresh screen with a fixed title.
 * SwipeRefreshActivity does the work; these overrides only supply the layout, a vertical linear
 * layout manager, the adapter, the presenter and the title, while item clicks are ignored.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.SystemInfoAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.SystemInfoBean;
import com.ixvafen.xinni.presenter.SystemInfoPresenter;

/**
 * 系统消息
 */
public class SystemInfoActivity extends SwipeRefreshActivity<SystemInfoPresenter, SystemInfoAdapter, SystemInfoBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SystemInfoAdapter provideAdapter() {
        return new SystemInfoAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_systeminfo;
    }

    /**
     * Taps on a message do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    public SystemInfoPresenter createPresenter() {
        return new SystemInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }
}
