/*
 * Connects RecommendFriendActivity to its layout: bind looks up four required views by id, casts
 * each one to its field type and stores it on the activity. Clicks on three of those views
 * (iv_back, iv_col and tv_img) are sent to the activity's door method. unbind clears the same four
 * fields, so it pairs with an earlier bind.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class RecommendFriendActivity$$ViewBinder<T extends RecommendFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the id is absent or the view has the
    // wrong type. It names both the field and the click method that depend on this id.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field \'iv_back\' and method \'door\'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field \'iv_back\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    // tv_head is looked up and cast like the others but gets no click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_head, "field \'tv_head\'");
    target.tv_head = (TextView) finder.castView(view, R.id.tv_head, "field \'tv_head\'");
    view = (View) finder.findRequiredView(source, R.id.iv_col, "field \'iv_col\' and method \'door\'");
    target.iv_col = (ImageView) finder.castView(view, R.id.iv_col, "field \'iv_col\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_img, "field \'tv_img\' and method \'door\'");
    target.tv_img = (ImageView) finder.castView(view, R.id.tv_img, "field \'tv_img\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay on views that the activity no
    // longer holds.
    target.iv_back = null;
    target.tv_head = null;
    target.iv_col = null;
    target.tv_img = null;
  }
}
