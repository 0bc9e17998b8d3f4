/*
 * Fetches the avatar, name, request text and agree views of a new-friend row by id and stores
 * each, cast to its field type, in a NewFriendViewHolder; unbind clears those four fields. Because
 * lookups are optional, any id missing from the layout leaves its field null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class NewFriendAdapter$NewFriendViewHolder$$ViewBinder<T extends NewFriendAdapter.NewFriendViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_apply_content, null);
    target.tv_apply_content = finder.castView(view, R.id.tv_apply_content, "field 'tv_apply_content'");
    view = finder.findOptionalView(source, R.id.tv_agree, null);
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_apply_content = null;
    target.tv_agree = null;
  }
}
