/*
 * Wires GuaranteeActivity's views. The convenientBanner field is looked up and cast. The llRelease
 * and llDescription views each get a debouncing click listener that passes the clicked view to
 * target.button, which tells them apart by id. unbind clears only the banner field, so the two
 * listeners stay attached to their views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.xinni.R;

public class GuaranteeActivity$$ViewBinder<T extends GuaranteeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    // The third argument describes the binding being made, here the button method rather than a
    // field.
    view = finder.findRequiredView(source, R.id.llRelease, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llDescription, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
  }
}
