/*
 * Connects a LiveInformationAdapter.FriendHolder to its avatar, name, job-address and button
 * views: bind looks each id up as an optional view and stores it in the holder, and unbind sets
 * all four fields back to null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class LiveInformationAdapter$FriendHolder$$ViewBinder<T extends LiveInformationAdapter.FriendHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup tolerates a missing id by leaving that field null, which matches the holder's
    // @Nullable fields.
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_job_address, null);
    target.tv_job_address = finder.castView(view, R.id.tv_job_address, "field 'tv_job_address'");
    view = finder.findOptionalView(source, R.id.tv_btn, null);
    target.tv_btn = finder.castView(view, R.id.tv_btn, "field 'tv_btn'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_job_address = null;
    target.tv_btn = null;
  }
}
