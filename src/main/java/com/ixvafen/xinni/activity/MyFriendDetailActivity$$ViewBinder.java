/*
 * Connects the activity's views and click handlers to its fields. bind looks up each required view
 * by id in the source and casts it into the matching field of the target. It also attaches
 * debounced click listeners that forward to the target's door or click method, and unbind nulls
 * the same fields again. The activity triggers bind through ButterKnife.bind(this) in onCreate, so
 * the fields are null before that call and after unbind.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class MyFriendDetailActivity$$ViewBinder<T extends MyFriendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and the method bound to it, for use in that failure message.
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'door'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the menu dialog
    // only once; door receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    // tv_chat, iv_avatar and img_QRcode all forward to the same click method, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'click'");
    target.tv_chat = finder.castView(view, R.id.tv_chat, "field 'tv_chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNicName, "field 'tvNicName'");
    target.tvNicName = finder.castView(view, R.id.tvNicName, "field 'tvNicName'");
    view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_detailinfo_phone, "field 'tv_detailinfo_phone'");
    target.tv_detailinfo_phone = finder.castView(view, R.id.tv_detailinfo_phone, "field 'tv_detailinfo_phone'");
    view = finder.findRequiredView(source, R.id.tv_detailinfo_industry, "field 'tv_detailinfo_industry'");
    target.tv_detailinfo_industry = finder.castView(view, R.id.tv_detailinfo_industry, "field 'tv_detailinfo_industry'");
    view = finder.findRequiredView(source, R.id.tv_detailinfo_signature, "field 'tv_detailinfo_signature'");
    target.tv_detailinfo_signature = finder.castView(view, R.id.tv_detailinfo_signature, "field 'tv_detailinfo_signature'");
    view = finder.findRequiredView(source, R.id.tv_detailinfo_address, "field 'tv_detailinfo_address'");
    target.tv_detailinfo_address = finder.castView(view, R.id.tv_detailinfo_address, "field 'tv_detailinfo_address'");
    view = finder.findRequiredView(source, R.id.tv_detailinfo_dynamic, "field 'tv_detailinfo_dynamic'");
    target.tv_detailinfo_dynamic = finder.castView(view, R.id.tv_detailinfo_dynamic, "field 'tv_detailinfo_dynamic'");
    view = finder.findRequiredView(source, R.id.llDesplay, "field 'llDesplay'");
    target.llDesplay = finder.castView(view, R.id.llDesplay, "field 'llDesplay'");
    // img_QRcode gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_QRcode, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls each field assigned in bind, in the same order; the click listeners stay
    // attached to the views themselves.
    target.tv_img = null;
    target.iv_col = null;
    target.tv_chat = null;
    target.ivAvatar = null;
    target.tvNicName = null;
    target.tvId = null;
    target.tv_detailinfo_phone = null;
    target.tv_detailinfo_industry = null;
    target.tv_detailinfo_signature = null;
    target.tv_detailinfo_address = null;
    target.tv_detailinfo_dynamic = null;
    target.llDesplay = null;
  }
}
