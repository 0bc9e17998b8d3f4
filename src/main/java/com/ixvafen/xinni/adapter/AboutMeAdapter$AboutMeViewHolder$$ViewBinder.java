/*
 * Looks up the seven views of one about-me list row by id, stores them in the holder's fields, and
 * clears them on unbind.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class AboutMeAdapter$AboutMeViewHolder$$ViewBinder<T extends AboutMeAdapter.AboutMeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null instead of throwing when the id is missing, which matches the
    // @Nullable fields. A row layout that lacks one of these views still binds, and that field is
    // then null.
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
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.iv_avatar = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_aboutme_comment = null;
    target.tv_right = null;
    target.tv_gold_num = null;
    target.tv_gold = null;
  }
}
