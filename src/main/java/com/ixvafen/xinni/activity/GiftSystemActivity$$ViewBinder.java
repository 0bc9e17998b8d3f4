/*
 * Connects GiftSystemActivity to its layout. It stores three counter labels, three avatar images
 * and the income row in fields, and gives six rows debounced click listeners. Each listener calls
 * button with the clicked view, and button tells them apart by id. unbind nulls the seven stored
 * fields; the other five rows are clickable only and never stored, so there is nothing to clear
 * for them.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.CustomImageView;

public class GiftSystemActivity$$ViewBinder<T extends GiftSystemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout,
    // and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tvFansNum, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tvFansNum, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tvConcernNum, "field 'tvConcernNum'");
    target.tvConcernNum = finder.castView(view, R.id.tvConcernNum, "field 'tvConcernNum'");
    view = finder.findRequiredView(source, R.id.tvWatchNum, "field 'tvWatchNum'");
    target.tvWatchNum = finder.castView(view, R.id.tvWatchNum, "field 'tvWatchNum'");
    view = finder.findRequiredView(source, R.id.iv_avatar1, "field 'iv_avatar1'");
    target.iv_avatar1 = finder.castView(view, R.id.iv_avatar1, "field 'iv_avatar1'");
    view = finder.findRequiredView(source, R.id.iv_avatar2, "field 'iv_avatar2'");
    target.iv_avatar2 = finder.castView(view, R.id.iv_avatar2, "field 'iv_avatar2'");
    view = finder.findRequiredView(source, R.id.iv_avatar3, "field 'iv_avatar3'");
    target.iv_avatar3 = finder.castView(view, R.id.iv_avatar3, "field 'iv_avatar3'");
    // rl_income is the only row that is both stored and clickable, hence the combined description.
    view = finder.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'button'");
    target.rl_income = finder.castView(view, R.id.rl_income, "field 'rl_income'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread runs its reset, so a
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // Each remaining row gets its own listener instance, but all call the same target method.
    view = finder.findRequiredView(source, R.id.rl_myfans, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fanscontribution, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myattention, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_gift, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receive_gift, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvFansNum = null;
    target.tvConcernNum = null;
    target.tvWatchNum = null;
    target.iv_avatar1 = null;
    target.iv_avatar2 = null;
    target.iv_avatar3 = null;
    target.rl_income = null;
  }
}
