/*
 * Connects a WodeFragment to its inflated views. bind looks up each required view by id, stores
 * five of them in the fragment's fields, and routes clicks on fourteen views to the fragment's
 * button method through debounced listeners. unbind clears those five fields. bind must run
 * against the fragment's view hierarchy before any of the fields are read.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

/**
 * T is bounded to WodeFragment, so the binder can write the fragment's package-private fields and
 * call its protected button method directly, since both classes share a package.
 */
public class WodeFragment$$ViewBinder<T extends WodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment replaces the previous view once
    // its field and listener are set.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source; the
    // description names the field and method that depend on it, for the error message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'button'");
    // castView casts to the field's declared type, here ImageView, and reports the description if
    // the cast fails.
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same button method, which tells the sources apart by view id.
        target.button(p0);
      }
    });
    // The four text views are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.tvNicName, "field 'tvNicName'");
    target.tvNicName = finder.castView(view, R.id.tvNicName, "field 'tvNicName'");
    view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tvVIP, "field 'tvVIP'");
    target.tvVIP = finder.castView(view, R.id.tvVIP, "field 'tvVIP'");
    view = finder.findRequiredView(source, R.id.tvOverTime, "field 'tvOverTime'");
    target.tvOverTime = finder.castView(view, R.id.tvOverTime, "field 'tvOverTime'");
    // From here on, views are looked up only to attach a click listener; no field keeps them, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_distribution, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_QRcode, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changyong, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_member, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift_system, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myInfo, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llQuit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_redbags, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the listeners are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNicName = null;
    target.tvId = null;
    target.tvVIP = null;
    target.tvOverTime = null;
  }
}
