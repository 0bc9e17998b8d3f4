/*
 * Lists the gifts the user has sent. This class only gives its SwipeRefreshActivity base the
 * layout, title, a vertical LinearLayoutManager, a MySendGiftAdapter and a MySendGiftPresenter.
 * Its layout is the same one the received-gifts screen uses.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MySendGiftAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MySendGiftBean;
import com.ixvafen.xinni.presenter.MySendGiftPresenter;

/**
 * 我送出的礼物
 */
public class MySendGiftActivity extends SwipeRefreshActivity<MySendGiftPresenter, MySendGiftAdapter, MySendGiftBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mysend_gift;
    }

    @Override
    protected String provideTitle() {
        return "我送出的礼物";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MySendGiftAdapter provideAdapter() {
        return new MySendGiftAdapter(getContext());
    }

    /**
     * Left empty, so tapping a row has no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public MySendGiftPresenter createPresenter() {
        return new MySendGiftPresenter();
    }
}
