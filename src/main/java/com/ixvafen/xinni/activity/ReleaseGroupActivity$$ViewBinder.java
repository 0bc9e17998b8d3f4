/*
 * Connects ReleaseGroupActivity's fields and click handlers to views in its layout. bind() looks
 * up each view id in source, casts it into the matching field of target, and attaches debounced
 * click listeners that forward to the activity's handler methods. unbind() clears the same fields
 * again. bind() can only succeed once the layout holding every listed id exists, because each
 * lookup is required.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

/**
 * The type parameter lets the same binder serve ReleaseGroupActivity and any subclass of it, since
 * every field and handler is reached through target.
 */
public class ReleaseGroupActivity$$ViewBinder<T extends ReleaseGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error. castView then casts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.gi_pics, "field 'gi_pics'");
    target.gi_pics = finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
    view = finder.findRequiredView(source, R.id.gi_pics2, "field 'gi_pics2'");
    target.gi_pics2 = finder.castView(view, R.id.gi_pics2, "field 'gi_pics2'");
    view = finder.findRequiredView(source, R.id.llRemindWho, "field 'llRemindWho' and method 'llRemindWho'");
    target.llRemindWho = finder.castView(view, R.id.llRemindWho, "field 'llRemindWho'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRemindWho();
      }
    });
    view = finder.findRequiredView(source, R.id.llNowPlace, "field 'llNowPlace' and method 'llNowPlace'");
    target.llNowPlace = finder.castView(view, R.id.llNowPlace, "field 'llNowPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNowPlace();
      }
    });
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto' and method 'Img_select_pic'");
    target.imgPhoto = finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Img_select_pic();
      }
    });
    view = finder.findRequiredView(source, R.id.et_details, "field 'et_details'");
    target.et_details = finder.castView(view, R.id.et_details, "field 'et_details'");
    view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
    // The layout id is recycler while the field is recyclerView, so renaming either side must
    // update this pair.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvDayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tvDayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tvTopType, "field 'tvTopType'");
    target.tvTopType = finder.castView(view, R.id.tvTopType, "field 'tvTopType'");
    view = finder.findRequiredView(source, R.id.tvPrivacySet, "field 'tvPrivacySet'");
    target.tvPrivacySet = finder.castView(view, R.id.tvPrivacySet, "field 'tvPrivacySet'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    // tv_edit gets a click handler but no field, and the clicked view is passed on because door()
    // switches on its id.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    // rlTop, rl_privacy, rlLabel and rlDayNum all call iv_sound_check, which tells them apart only
    // by the id of p0.
    view = finder.findRequiredView(source, R.id.rlTop, "method 'iv_sound_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_sound_check(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'iv_sound_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_sound_check(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLabel, "method 'iv_sound_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_sound_check(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDayNum, "method 'iv_sound_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_sound_check(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve bound fields are cleared; the click listeners set in bind() stay on their
    // views and keep their reference to target.
    target.gi_pics = null;
    target.gi_pics2 = null;
    target.llRemindWho = null;
    target.llNowPlace = null;
    target.imgPhoto = null;
    target.et_details = null;
    target.tvAreaName = null;
    target.recyclerView = null;
    target.tvDayNum = null;
    target.tvTopType = null;
    target.tvPrivacySet = null;
    target.tvLabel = null;
  }
}
