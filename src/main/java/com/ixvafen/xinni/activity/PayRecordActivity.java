/*
 * Shows recharge records in a list filtered by period. Three tab TextViews choose "All", "Month"
 * or "Year"; the choice is kept in flag and passed to presenter.GetMyPayRecord. The base
 * RecycleViewActivity gets the layout, title, presenter, layout manager and adapter from the
 * provide and create overrides below. Records are requested again on every onResume with the last
 * chosen flag, so coming back to the screen keeps the period the user picked.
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
import com.ixvafen.xinni.adapter.PayRecordAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.PayRecordBean;
import com.ixvafen.xinni.presenter.PayRecordPresenter;

/**
 * 充值记录
 */
public class PayRecordActivity extends RecycleViewActivity<PayRecordPresenter, PayRecordAdapter, PayRecordBean> {

    @Bind(R.id.tv_income_detail_all) TextView tv_income_detail_all;
    @Bind(R.id.tv_income_detail_month) TextView tv_income_detail_month;
    @Bind(R.id.tv_income_detail_year) TextView tv_income_detail_year;
    /**
     * Period filter passed to the presenter. It starts as "All" to match the tab that
     * initAllMembersView highlights.
     */
    String flag = "All";
    @Override protected int provideContentViewId() {
        return R.layout.ui_activity_income_record;
    }

    /**
     * All three tabs are first reset to a white background with green text, and then only the
     * tapped tab gets green with white text, so exactly one tab looks selected. For example,
     * tapping the month tab highlights it, sets flag to "Month" and reloads the list with that
     * value.
     */
    @OnClick({R.id.tv_income_detail_all,R.id.tv_income_detail_month,R.id.tv_income_detail_year})
    protected void button_tv(View v){
        tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_month.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_year.setBackgroundResource(R.drawable.tv_shape_white);
        tv_income_detail_all.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_income_detail_month.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_income_detail_year.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        switch (v.getId()) {

            case R.id.tv_income_detail_all :
                tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_all.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                flag = "All";
                presenter.GetMyPayRecord(flag);
                break;
            case R.id.tv_income_detail_month :
                tv_income_detail_month.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_month.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                flag = "Month";
                presenter.GetMyPayRecord(flag);
                break;
            case R.id.tv_income_detail_year :
                tv_income_detail_year.setBackgroundResource(R.drawable.tv_shape_green);
                tv_income_detail_year.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                flag = "Year";
                    presenter.GetMyPayRecord(flag);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Highlights the all tab so that the first display matches flag's initial value "All".
        tv_income_detail_all.setBackgroundResource(R.drawable.tv_shape_green);
        tv_income_detail_all.setTextColor(ContextCompat.getColor(this, R.color.theme_white));


    }
    @Override protected String provideTitle() {return "充值记录";}
    @Override public PayRecordPresenter createPresenter() {return new PayRecordPresenter();}
    @Override protected void onResume() {
        super.onResume();
        // Reloading here rather than once at creation fetches the records each time the screen
        // becomes visible, using whichever period was chosen last.
        presenter.GetMyPayRecord(flag);
    }
    @Override protected RecyclerView.LayoutManager provideLayoutManager() {return new LinearLayoutManager(getContext());}
    @Override protected PayRecordAdapter provideAdapter() {return new PayRecordAdapter(getContext());}
    /**
     * Taps on list rows do nothing.
     */
    @Override public void onItemClick(View view, int position) {}
}
