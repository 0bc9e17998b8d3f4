/*
 * Connects a MessageAboutAdapter.MessageAboutViewHolder to the views of a message row, from the
 * avatar and name to the right-hand text or image and the gold reward views: bind looks each id up
 * as an optional view and casts it into the field of the same role, and unbind sets every one of
 * those fields back to null so the holder stops referencing the views.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class MessageAboutAdapter$MessageAboutViewHolder$$ViewBinder<T extends MessageAboutAdapter.MessageAboutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when an id is absent, so a layout without one of these views
    // still binds and leaves that field null.
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.img_icon, null);
    target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_aboutme_comment, null);
    target.tv_aboutme_comment = finder.castView(view, R.id.tv_aboutme_comment, "field 'tv_aboutme_comment'");
    view = finder.findOptionalView(source, R.id.tv_right, null);
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findOptionalView(source, R.id.tv_gold_num, null);
    target.tv_gold_num = finder.castView(view, R.id.tv_gold_num, "field 'tv_gold_num'");
    view = finder.findOptionalView(source, R.id.tv_gold, null);
    target.tv_gold = finder.castView(view, R.id.tv_gold, "field 'tv_gold'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.img_right, null);
    target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    view = finder.findOptionalView(source, R.id.ll_right, null);
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
  }

  /**
   * Clears all ten fields that bind filled, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_aboutme_comment = null;
    target.tv_right = null;
    target.tv_gold_num = null;
    target.tv_gold = null;
    target.tv_time = null;
    target.img_right = null;
    target.ll_right = null;
  }
}
