/*
 * Looks up each view of the release-business layout, casts it into the matching field of the
 * activity, and attaches debounced click listeners that forward to the activity's handler methods.
 * bind must run before the activity touches any of those eleven fields, and unbind clears the same
 * fields afterwards. Four row ids share one handler, which tells them apart by view id.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

/**
 * The type parameter lets one binder fill any subclass of the activity, since it only writes the
 * target's fields and calls its handler methods.
 */
public class ReleaseBusinessActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.ReleaseBusinessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches. findRequiredView fails with an error quoting its last
   * argument when an id is absent, and castView fails the same way when the view is not of the
   * field's type. A layout change therefore shows up here at startup rather than as a later null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = (EditText) finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_details, "field 'et_details'");
    target.et_details = (ClearEditText) finder.castView(view, R.id.et_details, "field 'et_details'");
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_Address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPrivacySet, "field 'tvPrivacySet'");
    target.tvPrivacySet = (TextView) finder.castView(view, R.id.tvPrivacySet, "field 'tvPrivacySet'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = (TextView) finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tvTopType, "field 'tvTopType'");
    target.tvTopType = (TextView) finder.castView(view, R.id.tvTopType, "field 'tvTopType'");
    view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
    target.tvAreaName = (TextView) finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.gi_pics, "field 'gi_pics'");
    target.gi_pics = (LinearLayout) finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvDayNum, "field 'tvDayNum'");
    target.tvDayNum = (TextView) finder.castView(view, R.id.tvDayNum, "field 'tvDayNum'");
    // From here on the views are not stored; each lookup only gets a DebouncingOnClickListener.
    // Its enabled flag is shared by all such listeners, so after one click every other bound click
    // is ignored until the re-enable posted to the view's queue runs.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // door receives the clicked view because it switches on its id.
          target.door(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgPhoto, "method 'Img_select_pic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Img_select_pic();
        }
      });
    view = finder.findRequiredView(source, R.id.llNowPlace, "method 'llNowPlace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llNowPlace();
        }
      });
    // rlTop, rl_privacy, rlLabel and rlDayNum all call iv_sound_check with the clicked view, and
    // that method picks its branch from view.getId().
    view = finder.findRequiredView(source, R.id.rlTop, "method 'iv_sound_check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.iv_sound_check(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'iv_sound_check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.iv_sound_check(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlLabel, "method 'iv_sound_check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.iv_sound_check(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlDayNum, "method 'iv_sound_check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.iv_sound_check(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_Address, "method 'rl_Address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.rl_Address();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the click listeners stay attached to their views and still
   * reach target through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.et_title = null;
    target.etPhone = null;
    target.et_details = null;
    target.tvAddress = null;
    target.tvPrivacySet = null;
    target.tvLabel = null;
    target.tvTopType = null;
    target.tvAreaName = null;
    target.gi_pics = null;
    target.recyclerView = null;
    target.tvDayNum = null;
  }
}
