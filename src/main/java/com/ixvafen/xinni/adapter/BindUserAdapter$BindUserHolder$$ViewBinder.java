/*
 * Finds the optional avatar image in a bind-user row, stores it in the holder and clears it on
 * unbind; if the view is missing, the field is left null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class BindUserAdapter$BindUserHolder$$ViewBinder<T extends BindUserAdapter.BindUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.f_img, null);
    target.f_img = finder.castView(view, R.id.f_img, "field 'f_img'");
  }

  @Override
  public void unbind(T target) {
    target.f_img = null;
  }
}
