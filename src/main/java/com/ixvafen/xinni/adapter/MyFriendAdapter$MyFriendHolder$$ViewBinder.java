/*
 * Finds the views for MyFriendAdapter.MyFriendHolder by id under the item view, covering the
 * header, the clickable container, the avatar and three texts, and sets them to null again in
 * unbind. The holder calls in through ButterKnife.bind(this, itemView) in its constructor.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class MyFriendAdapter$MyFriendHolder$$ViewBinder<T extends MyFriendAdapter.MyFriendHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An id missing from the layout gives null, as the @Nullable fields allow. onBindViewHolder
    // dereferences these fields, though, so the row layout needs every one of them.
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_job, null);
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.ll_item = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_address = null;
  }
}
