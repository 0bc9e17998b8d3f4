/*
 * Binds ConversationActivity's two required views by id into its fields, and unbind clears them.
 * Bind needs the activity's layout in place first, because a view that is missing makes the
 * required lookup fail.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class ConversationActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
  }

  /**
   * Nulls both fields so the activity stops holding its views.
   */
  @Override
  public void unbind(T target) {
    target.tv_img = null;
    target.iv_col = null;
  }
}
