/*
 * Fills and clears the view fields of ConsumeRecordAdapter.ConsumeRecordHolder. bind looks up six
 * views by id in the source and stores them on the target, and unbind sets the same six fields
 * back to null. bind has to run before the holder's fields are read, and unbind drops the view
 * references afterwards.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class ConsumeRecordAdapter$ConsumeRecordHolder$$ViewBinder<T extends ConsumeRecordAdapter.ConsumeRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is optional, so an id missing from the layout leaves its field null instead of
    // failing, which matches the @Nullable fields on the holder.
    view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = (View) finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findOptionalView(source, R.id.tv_money, null);
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = (View) finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = (View) finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = (View) finder.findOptionalView(source, R.id.tv_change, null);
    target.tv_change = (TextView) finder.castView(view, R.id.tv_change, "field 'tv_change'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;

    target.tv_name = null;

    target.tv_money = null;

    target.tv_type = null;

    target.tv_time = null;

    target.tv_change = null;
  }
}
