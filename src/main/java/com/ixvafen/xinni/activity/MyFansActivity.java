/*
 * Lists the user's fans by filling in the hooks of a swipe-refresh list screen: a layout, a
 * MyFansPresenter, a vertical linear layout manager and a MyFansAdapter, plus the header label.
 * The base class decides when these hooks run and what it does with the objects they return.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyFansAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MyFansBean;
import com.ixvafen.xinni.presenter.MyFansPresenter;

/**
 * @Description: 我的粉丝
 */
public class MyFansActivity extends SwipeRefreshActivity<MyFansPresenter, MyFansAdapter, MyFansBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myfans;
    }

    @Override
    public MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyFansAdapter provideAdapter() {
        return new MyFansAdapter(getContext());
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // The header text is set after super.initToolBar(), so it is applied on top of whatever
        // header setup the base class does.
        tv_head.setText("我的粉丝");

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }
}
