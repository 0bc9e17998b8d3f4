/*
 * Lists fan contributions in a vertical list backed by the swipe-refresh base class. That base
 * class gets its layout manager, adapter, layout and presenter from these overrides. The header
 * reads "粉丝贡献", and tapping an item does nothing.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.FansContributionAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.FansContributionBean;
import com.ixvafen.xinni.presenter.FansContributionPresenter;

public class FansContributionActivity extends SwipeRefreshActivity<FansContributionPresenter, FansContributionAdapter, FansContributionBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FansContributionAdapter provideAdapter() {
        return new FansContributionAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fanscontribution;
    }

    @Override
    public FansContributionPresenter createPresenter() {
        return new FansContributionPresenter();
    }

    @Override
    protected void initToolBar() {
        // The header text is set after the base toolbar setup has run.
        super.initToolBar();
        tv_head.setText("粉丝贡献");
    }

    @Override
    public void onItemClick(View v, int position) {

    }
}
