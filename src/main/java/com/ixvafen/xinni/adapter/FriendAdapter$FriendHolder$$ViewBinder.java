/*
 * Assigns and clears the four view fields of FriendAdapter.FriendHolder. bind finds each view by
 * id in the source and casts it, and unbind nulls the same four fields after the holder is done
 * with them.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class FriendAdapter$FriendHolder$$ViewBinder<T extends FriendAdapter.FriendHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Optional lookup: a missing id leaves the field null instead of failing.
    view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = (View) finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findOptionalView(source, R.id.tv_job_address, null);
    target.tv_job_address = (TextView) finder.castView(view, R.id.tv_job_address, "field 'tv_job_address'");
    view = (View) finder.findOptionalView(source, R.id.tv_btn, null);
    target.tv_btn = (TextView) finder.castView(view, R.id.tv_btn, "field 'tv_btn'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;

    target.tv_name = null;

    target.tv_job_address = null;

    target.tv_btn = null;
  }
}
