/*
 * Connects the income and pay record screen's six view fields to their layout views by id, and
 * sends clicks on the four tabs tv_1 to tv_4 to one shared handler, button_tv. bind must run
 * before the activity touches these fields. unbind later sets the same six fields back to null.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class IncomeAndPayRecordActivity$$ViewBinder<T extends IncomeAndPayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so a renamed or
    // removed id shows up at once rather than as a later null field.
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'button_tv'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    // DebouncingOnClickListener drops repeat clicks that arrive within the same short window. This
    // keeps a quick double tap from calling button_tv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'button_tv'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'button_tv'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4' and method 'button_tv'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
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
    target.iv_col = null;
    target.tv_img = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
  }
}
