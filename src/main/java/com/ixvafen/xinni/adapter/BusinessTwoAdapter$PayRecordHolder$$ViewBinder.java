/*
 * Connects the five PayRecordHolder view fields to views in the pay record item layout by resource
 * id in bind. unbind sets all five back to null so the holder releases them.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

// Generated code from Butter Knife. Do not modify!
public class BusinessTwoAdapter$PayRecordHolder$$ViewBinder<T extends BusinessTwoAdapter.PayRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so a missing id leaves its field null. A view of the wrong type
    // makes castView fail, naming the quoted field.
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_money, null);
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_time = null;
  }
}
