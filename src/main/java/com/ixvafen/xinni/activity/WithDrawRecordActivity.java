/*
 * Shows a paged, swipe-refresh list of income and expense records with three tabs that choose the
 * period. initAllMembersView highlights the all tab at start. button_tv resets the three tabs to
 * the unselected look, highlights the clicked one, stores its period in flag and asks the
 * presenter for the list again with the page and count held by SwipeRefreshActivity. getFlag
 * reports flag through WithDrawRecordView.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.WithDrawRecordAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.WithDrawRecordBean;
import com.ixvafen.xinni.presenter.WithDrawRecordPresenter;
import com.ixvafen.xinni.view.WithDrawRecordView;

public class WithDrawRecordActivity extends SwipeRefreshActivity<WithDrawRecordPresenter, WithDrawRecordAdapter, WithDrawRecordBean> implements WithDrawRecordView<WithDrawRecordBean> {
    @Bind(R.id.tv_income_detail_all)
    TextView tv_income_detail_all;

    @Bind(R.id.tv_income_detail_month)
    TextView tv_income_detail_month;

    @Bind(R.id.tv_income_detail_year)
    TextView tv_income_detail_year;

    /**
     * Period read through getFlag: "All" at start, then the value set by the last tab clicked.
     */
    String flag="All";
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_income_record;
    }

    @Override
    protected String provideTitle() {
        return "收支明细";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Shows the all tab as selected at start, in line with the starting flag.
        tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_green);
        tv_income_detail_all.setTextColor(ContextCompat.getColor(this,R.color.theme_white));
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected WithDrawRecordAdapter provideAdapter() {
        return new WithDrawRecordAdapter(getContext());
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    //按钮点击事件
    @OnClick({R.id.tv_income_detail_all,R.id.tv_income_detail_month,R.id.tv_income_detail_year})
    protected void button_tv(View v){
        // Resetting all three tabs first means only the tab highlighted by the switch below stays
        // green.
        tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_month.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_year.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_all.setTextColor(ContextCompat.getColor(this,R.color.theme_green));
        tv_income_detail_month.setTextColor(ContextCompat.getColor(this,R.color.theme_green));
        tv_income_detail_year.setTextColor(ContextCompat.getColor(this,R.color.theme_green));

        // For example, clicking the month tab turns it green with white text, sets flag to "Month"
        // and calls getList with the current page and count.
        switch (v.getId()) {
            case R.id.tv_income_detail_all:
                tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_all.setTextColor(ContextCompat.getColor(this,R.color.theme_white));
                // flag changes before getList is called, so anything that reads getFlag during the
                // request sees the new period.
                flag="all";
                presenter.getList(rootView,page,count);
                break;
            case R.id.tv_income_detail_month:
                tv_income_detail_month.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_month.setTextColor(ContextCompat.getColor(this,R.color.theme_white));
                flag="Month";
                presenter.getList(rootView,page,count);
                break;
            case R.id.tv_income_detail_year:
                tv_income_detail_year.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_year.setTextColor(ContextCompat.getColor(this,R.color.theme_white));
                flag="Year";
                presenter.getList(rootView,page,count);
                break;
        }

    }

    @Override
    public WithDrawRecordPresenter createPresenter() { return new WithDrawRecordPresenter();
    }

    /**
     * Returns the period from the last tab click, or the starting value if no tab has been
     * clicked.
     */
    @Override
    public String getFlag() {
        return flag;
    }
}
