/*
 * Connects ChatFragment's layout to its fields and its click handler. bind looks up views in the
 * source, stores two of them on the fragment and sends clicks on five views to door. unbind clears
 * the two fields again.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the inflated layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
    view = finder.findRequiredView(source, R.id.ui_pop_framelayout, "field 'ui_pop_framelayout'");
    target.ui_pop_framelayout = finder.castView(view, R.id.ui_pop_framelayout, "field 'ui_pop_framelayout'");
    view = finder.findRequiredView(source, R.id.ll_system, "method 'door'");
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    // iv_col also gets a listener in ChatFragment.initToolBar. A view keeps only the last listener
    // set, so whichever runs later decides what a tap on it does.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_live, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_group, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_img = null;
    target.ui_pop_framelayout = null;
  }
}
