/*
 * Binds the five row views of a payment record (avatar, name, money, type and time) into a
 * PayRecordHolder by looking up each id optionally and casting it to the field's type; a missing
 * id leaves a null field. unbind sets all five fields to null, so the holder refers to none of the
 * row's views until bind runs again.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class PayRecordAdapter$PayRecordHolder$$ViewBinder<T extends PayRecordAdapter.PayRecordHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_time = null;
  }
}
