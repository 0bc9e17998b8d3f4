/*
 * Connects PayRecordActivity to its layout: each of the three period tabs is looked up by id,
 * stored in the matching activity field, and given a click listener that forwards to button_tv, so
 * one handler serves all three tabs. unbind clears the three fields so the activity no longer
 * holds those views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class PayRecordActivity$$ViewBinder<T extends PayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, naming
    // both the field and the method that needed that view.
    view = finder.findRequiredView(source, R.id.tv_income_detail_all, "field 'tv_income_detail_all' and method 'button_tv'");
    target.tv_income_detail_all = finder.castView(view, R.id.tv_income_detail_all, "field 'tv_income_detail_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income_detail_month, "field 'tv_income_detail_month' and method 'button_tv'");
    target.tv_income_detail_month = finder.castView(view, R.id.tv_income_detail_month, "field 'tv_income_detail_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income_detail_year, "field 'tv_income_detail_year' and method 'button_tv'");
    target.tv_income_detail_year = finder.castView(view, R.id.tv_income_detail_year, "field 'tv_income_detail_year'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.tv_income_detail_all = null;
    target.tv_income_detail_month = null;
    target.tv_income_detail_year = null;
  }
}
