/*
 * Connects IncomeActivity's five amount labels and three tap targets to its layout. bind fetches
 * each label by id into the target's fields and routes taps on layout_income_detail, tv_withdraw
 * and tv_rewardrules to the single target.button, which picks the action by view id; unbind clears
 * the five fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class IncomeActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.IncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails with its quoted description if the id is missing from source, so
    // all eight views must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tvWithDrawedMoney, "field 'tvWithDrawedMoney'");
    target.tvWithDrawedMoney = finder.castView(view, R.id.tvWithDrawedMoney, "field 'tvWithDrawedMoney'");
    view = finder.findRequiredView(source, R.id.tvRemainMoney, "field 'tvRemainMoney'");
    target.tvRemainMoney = finder.castView(view, R.id.tvRemainMoney, "field 'tvRemainMoney'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvTodayIncome, "field 'tvTodayIncome'");
    target.tvTodayIncome = finder.castView(view, R.id.tvTodayIncome, "field 'tvTodayIncome'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney1, "field 'tvTotalMoney1'");
    target.tvTotalMoney1 = finder.castView(view, R.id.tvTotalMoney1, "field 'tvTotalMoney1'");
    view = finder.findRequiredView(source, R.id.layout_income_detail, "method 'button'");
    // Debounced, so a quick double tap starts the target screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rewardrules, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the label fields are cleared; the three click listeners stay on their views.
    target.tvWithDrawedMoney = null;
    target.tvRemainMoney = null;
    target.tvTotalMoney = null;
    target.tvTodayIncome = null;
    target.tvTotalMoney1 = null;
  }
}
