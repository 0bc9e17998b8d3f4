/*
 * Wires ImproveTeamInfoActivity's annotated fields and click handlers to the views of its layout.
 * bind looks up each view by id in source. It then either casts the view into the matching target
 * field or attaches a click listener that forwards to a target method, and unbind clears the same
 * six fields. Clicks on img_code and tv_edit both reach target.button, which tells them apart by
 * view id.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class ImproveTeamInfoActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.ImproveTeamInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted
    // description when its id is absent from source, so all nine views must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.etIntro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.etIntro, "field 'etIntro'");
    // img_code is both a field and a click source, so this one lookup serves both the cast and the
    // listener below.
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'button'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap runs button once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopType, "field 'tvTopType'");
    target.tvTopType = finder.castView(view, R.id.tvTopType, "field 'tvTopType'");
    view = finder.findRequiredView(source, R.id.tvDayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tvDayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_SetUserApplyType, "field 'tv_SetUserApplyType'");
    target.tv_SetUserApplyType = finder.castView(view, R.id.tv_SetUserApplyType, "field 'tv_SetUserApplyType'");
    // tv_edit, rlTop, rlDayNum and rl_SetUserApplyType only get listeners and no field, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTop, "method 'rlTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTop();
      }
    });
    view = finder.findRequiredView(source, R.id.rlDayNum, "method 'rlDayNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlDayNum();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_SetUserApplyType, "method 'rl_SetUserApplyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_SetUserApplyType();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the listeners set in bind stay attached to their views.
    target.et_name = null;
    target.etIntro = null;
    target.img_code = null;
    target.tvTopType = null;
    target.tvDayNum = null;
    target.tv_SetUserApplyType = null;
  }
}
