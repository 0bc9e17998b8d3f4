/*
 * Connects MyUnderlingActivity to its layout through Butter Knife. bind stores the two level
 * labels in the activity's fields and gives each a debouncing listener that calls button_tv.
 * unbind clears both fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyUnderlingActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.MyUnderlingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one button_tv handler serves both labels and tells them apart by view id. A missing view
    // makes findRequiredView throw with this description.
    view = finder.findRequiredView(source, 2131232224, "field 'tv_myunderling_frist' and method 'button_tv'");
    target.tv_myunderling_frist = (TextView) finder.castView(view, 2131232224, "field 'tv_myunderling_frist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232225, "field 'tv_myunderling_second' and method 'button_tv'");
    target.tv_myunderling_second = (TextView) finder.castView(view, 2131232225, "field 'tv_myunderling_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_tv(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_myunderling_frist = null;
    target.tv_myunderling_second = null;
  }
}
