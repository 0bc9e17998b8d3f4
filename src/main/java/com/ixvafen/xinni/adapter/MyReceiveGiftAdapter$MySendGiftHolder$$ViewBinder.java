/*
 * Looks up the six views of MyReceiveGiftAdapter.MySendGiftHolder by id under the row and stores
 * them in its @Bind fields; unbind drops all six references. ButterKnife.bind(this, itemView) in
 * the holder's constructor leads here.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class MyReceiveGiftAdapter$MySendGiftHolder$$ViewBinder<T extends MyReceiveGiftAdapter.MySendGiftHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups give null for absent ids instead of failing. A view whose class does not
    // fit the field makes castView throw, naming the field from its description text.
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_financial, null);
    target.tv_financial = finder.castView(view, R.id.tv_financial, "field 'tv_financial'");
    view = finder.findOptionalView(source, R.id.tv_number, null);
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_financial = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_time = null;
  }
}
