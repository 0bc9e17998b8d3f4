/*
 * Connects ApplyFriendActivity's profile views to its fields for ButterKnife. Three clicks (add
 * friend, chat and the QR code icon) go to the matching activity methods through debounced
 * listeners. bind stores nine views, while the QR code icon is looked up only to attach its
 * listener. unbind therefore nulls exactly those nine stored fields. Every lookup is required, so
 * a layout missing any of these ids fails during bind rather than later on a null field.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class ApplyFriendActivity$$ViewBinder<T extends ApplyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhotoPath, "field 'ivPhotoPath'");
    target.ivPhotoPath = finder.castView(view, R.id.ivPhotoPath, "field 'ivPhotoPath'");
    view = finder.findRequiredView(source, R.id.tvNicName, "field 'tvNicName'");
    target.tvNicName = finder.castView(view, R.id.tvNicName, "field 'tvNicName'");
    view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    // The layout id tv_agree_apply feeds the camel-case field tvAgreeApply. The description names
    // both the field and the click method so a missing view says which use needed it.
    view = finder.findRequiredView(source, R.id.tv_agree_apply, "field 'tvAgreeApply' and method 'tvAgreeApply'");
    target.tvAgreeApply = finder.castView(view, R.id.tv_agree_apply, "field 'tvAgreeApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tvAgreeApply();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address_content, "field 'tv_address_content'");
    target.tv_address_content = finder.castView(view, R.id.tv_address_content, "field 'tv_address_content'");
    view = finder.findRequiredView(source, R.id.tvProfessionName, "field 'tvProfessionName'");
    target.tvProfessionName = finder.castView(view, R.id.tvProfessionName, "field 'tvProfessionName'");
    view = finder.findRequiredView(source, R.id.llDesplay, "field 'llDesplay'");
    target.llDesplay = finder.castView(view, R.id.llDesplay, "field 'llDesplay'");
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'tv_chat'");
    target.tv_chat = finder.castView(view, R.id.tv_chat, "field 'tv_chat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tv_chat();
        }
      });
    // Only a click listener is attached here; the icon view itself is not kept, so unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.img_QRcode, "method 'img_QRcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.img_QRcode();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the activity's references to its views. The click listeners set
    // in bind stay on the views themselves.
    target.ivPhotoPath = null;
    target.tvNicName = null;
    target.tvId = null;
    target.tvDescription = null;
    target.tvAgreeApply = null;
    target.tv_address_content = null;
    target.tvProfessionName = null;
    target.llDesplay = null;
    target.tv_chat = null;
  }
}
