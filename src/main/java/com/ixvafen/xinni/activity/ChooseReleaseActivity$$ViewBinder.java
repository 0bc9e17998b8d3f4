/*
 * Routes clicks on the three release-type rows to the activity's button method, each through a
 * debouncing listener that passes along the clicked view. No fields are bound, so unbind has
 * nothing to clear.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class ChooseReleaseActivity$$ViewBinder<T extends ChooseReleaseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with the id, so all three rows must exist
    // in the activity's layout.
    view = finder.findRequiredView(source, R.id.llDynamic, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBusiness, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGuarantee, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
