/*
 * Lists the gifts the user has received. This class only gives its SwipeRefreshActivity base the
 * layout, title, a vertical LinearLayoutManager, a MyReceiveGiftAdapter and a
 * MyReceiveGiftPresenter. Rows are MySendGiftBean items shown in the same layout as the sent-gifts
 * screen.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyReceiveGiftAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MySendGiftBean;
import com.ixvafen.xinni.presenter.MyReceiveGiftPresenter;

/**
 * 我收到的礼物
 */
public class MyReceiveGiftActivity extends SwipeRefreshActivity<MyReceiveGiftPresenter, MyReceiveGiftAdapter, MySendGiftBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mysend_gift;
    }

    @Override
    protected String provideTitle() {
        return "我收到的礼物";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyReceiveGiftAdapter provideAdapter() {
        return new MyReceiveGiftAdapter(getContext());
    }

    /**
     * Left empty, so tapping a row does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public MyReceiveGiftPresenter createPresenter() {
        return new MyReceiveGiftPresenter();
    }
}
