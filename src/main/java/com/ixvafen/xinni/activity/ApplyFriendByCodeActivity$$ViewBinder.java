/*
 * Binds ApplyFriendByCodeActivity's profile views and agree-apply handler by resource id, and
 * releases them on unbind. bind looks up each required view in source, casts it to the field's
 * type and assigns it. The agree-apply view also gets a debounced listener that calls
 * target.tvAgreeApply(). unbind nulls the same five fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.CustomImageView;

public class ApplyFriendByCodeActivity$$ViewBinder<T extends ApplyFriendByCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a layout missing any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ivPhotoPath, "field 'ivPhotoPath'");
    target.ivPhotoPath = finder.castView(view, R.id.ivPhotoPath, "field 'ivPhotoPath'");
    view = finder.findRequiredView(source, R.id.tvNicName, "field 'tvNicName'");
    target.tvNicName = finder.castView(view, R.id.tvNicName, "field 'tvNicName'");
    view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_agree_apply, "field 'tvAgreeApply' and method 'tvAgreeApply'");
    target.tvAgreeApply = finder.castView(view, R.id.tv_agree_apply, "field 'tvAgreeApply'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, which limits
    // rapid repeat taps on the apply button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvAgreeApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivPhotoPath = null;
    target.tvNicName = null;
    target.tvId = null;
    target.tvDescription = null;
    target.tvAgreeApply = null;
  }
}
