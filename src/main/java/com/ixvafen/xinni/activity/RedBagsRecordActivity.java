/*
 * Shows the user's red-packet records as a vertical list on top of the generic
 * RecycleViewActivity. The presenter, adapter, title and layout come from the provider methods,
 * and the list is requested again each time the screen resumes.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.RedBagsRecordAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.RedBagsRecordBean;
import com.ixvafen.xinni.presenter.RedBagsRecordPresenter;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;

public class RedBagsRecordActivity extends RecycleViewActivity<RedBagsRecordPresenter, RedBagsRecordAdapter, RedBagsRecordBean> {


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RedBagsRecordPresenter createPresenter() {
        return new RedBagsRecordPresenter();
    }

    @Override
    protected String provideTitle() {
        return "红包纪录";
    }

    /**
     * Hides tv_edit, which on the send screen is the link leading here.
     */
    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setVisibility(View.GONE);
    }

    @Override
    protected RedBagsRecordAdapter provideAdapter() {
        return new RedBagsRecordAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_redbags_record;
    }


    /**
     * Reloads on every resume, so records sent since the last visit appear on return. getList
     * receives rootView, 1 and 0; the userid map built here is not passed to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        presenter.getList(rootView,1, 0);
    }

    /**
     * Tapping a record does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
