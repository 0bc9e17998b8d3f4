/*
 * Shows the signed-in user's income figures and links to the detail, withdrawal and rules screens.
 * On each onResume it sends a MyIncome request carrying the user id through IncomePresenter, and
 * successMyIncome writes the returned amounts into the five labels.
 */
package com.ixvafen.xinni.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Income;
import com.ixvafen.xinni.presenter.IncomePresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.IncomeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收入
 */
public class IncomeActivity extends ToolBarActivity<IncomePresenter> implements IncomeView {
    @Bind(R.id.tvWithDrawedMoney)
    TextView tvWithDrawedMoney;
    @Bind(R.id.tvRemainMoney)
    TextView tvRemainMoney;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvTodayIncome)
    TextView tvTodayIncome;
    @Bind(R.id.tvTotalMoney1)
    TextView tvTotalMoney1;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_income;
    }

    @Override
    protected String provideTitle() {
        return "我的收入";
    }
    @OnClick({R.id.layout_income_detail,R.id.tv_rewardrules,R.id.tv_withdraw})
    protected void button(View v) {
        // The view id selects which screen starts; it matches the three ids bound to this method.
        switch (v.getId()) {
            case R.id.layout_income_detail:
                startActivity(IncomeAndPayRecordActivity.class);
                break;
            case R.id.tv_withdraw://提现
                startActivity(WithdrawActivity.class);
                break;
            case R.id.tv_rewardrules://打赏规则
                startActivity(RewardExplainActivity.class);
                break;
        }
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once, so the figures update after returning from a
        // screen such as WithdrawActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(IncomeActivity.this).getUserId());
        String params = HttpUtils.getJSONParam("MyIncome", map);
        presenter.MyIncome(params);
    }

    @Override
    public IncomePresenter createPresenter() {
        return new IncomePresenter();
    }

    @Override
    public void successMyIncome(Income income) {
        // Each amount gets a "¥" prefix, so a RemainMoney of 12.5 shows as "¥12.5"; TotalMoney
        // fills two labels.
        tvWithDrawedMoney.setText("¥" + income.WithDrawedMoney);
        tvRemainMoney.setText("¥" + income.RemainMoney);
        tvTotalMoney.setText("¥" + income.TotalMoney);
        tvTotalMoney1.setText("¥" + income.TotalMoney);
        tvTodayIncome.setText("¥" + income.TodayIncome);
    }

    @Override
    public void errorMyIncome(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields of this activity once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
