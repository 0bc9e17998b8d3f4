/*
 * Connects BuyVIPActivity's views to its fields and its click handler. bind looks up the two
 * check-mark images and stores them in the activity, then sends clicks on four views to the
 * activity's member method, which switches on the clicked view's id. unbind clears only the two
 * image fields; the click listeners stay attached to their views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class BuyVIPActivity$$ViewBinder<T extends BuyVIPActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with the id, so the layout must contain every
    // id used here; the description string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.img_check_Alipay, "field 'img_check_Alipay'");
    target.img_check_Alipay = finder.castView(view, R.id.img_check_Alipay, "field 'img_check_Alipay'");
    view = finder.findRequiredView(source, R.id.img_check_WX, "field 'img_check_WX'");
    target.img_check_WX = finder.castView(view, R.id.img_check_WX, "field 'img_check_WX'");
    view = finder.findRequiredView(source, R.id.rlRecharge, "method 'member'");
    // The debouncing listener filters rapid repeat clicks before calling doClick, and it forwards
    // the clicked view so member can tell which of the four rows was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAlipay, "method 'member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlWX, "method 'member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_check_Alipay = null;
    target.img_check_WX = null;
  }
}
