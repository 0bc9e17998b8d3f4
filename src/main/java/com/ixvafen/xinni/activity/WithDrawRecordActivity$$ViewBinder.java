/*
 * Binds the three period tabs of a WithDrawRecordActivity (all, month and year) to their fields. A
 * click on any of them goes through a debounced listener to the activity's button_tv method. Each
 * id must exist in the layout or findRequiredView fails.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class WithDrawRecordActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.WithDrawRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_detail_all, "field 'tv_income_detail_all' and method 'button_tv'");
    // Every listener calls the same button_tv, which tells the tabs apart by view id.
    target.tv_income_detail_all = finder.castView(view, R.id.tv_income_detail_all, "field 'tv_income_detail_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income_detail_month, "field 'tv_income_detail_month' and method 'button_tv'");
    target.tv_income_detail_month = finder.castView(view, R.id.tv_income_detail_month, "field 'tv_income_detail_month'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income_detail_year, "field 'tv_income_detail_year' and method 'button_tv'");
    target.tv_income_detail_year = finder.castView(view, R.id.tv_income_detail_year, "field 'tv_income_detail_year'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button_tv(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_income_detail_all = null;
    target.tv_income_detail_month = null;
    target.tv_income_detail_year = null;
  }
}
