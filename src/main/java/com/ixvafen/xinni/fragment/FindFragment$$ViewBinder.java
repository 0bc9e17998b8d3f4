/*
 * Wires the FindFragment layout to its fields and click handler. bind looks up each required view
 * by id in the source, casts and stores the three views kept as fields, and gives seven views a
 * debounced listener that calls target.door, so door must tell the views apart by their id. unbind
 * clears only the three field references.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class FindFragment$$ViewBinder<T extends com.ixvafen.xinni.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports in its error when the id is absent
    // from the inflated layout, so a missing view fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.ui_pop_framelayout, "field 'ui_pop_framelayout'");
    target.ui_pop_framelayout = finder.castView(view, R.id.ui_pop_framelayout, "field 'ui_pop_framelayout'");
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'door'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
    // The debouncing listener drops clicks that come in before it re-enables itself, so a fast
    // double tap gives one door call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'door'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    // The ll_ rows only need a click handler, so the view is looked up but never stored on the
    // target.
    view = finder.findRequiredView(source, R.id.ll_group, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guarantee, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_near, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_near_xing, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.ui_pop_framelayout = null;
    target.tv_img = null;
    target.iv_col = null;
  }
}
