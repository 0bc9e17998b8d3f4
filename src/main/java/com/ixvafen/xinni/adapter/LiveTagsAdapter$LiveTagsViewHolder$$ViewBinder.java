/*
 * Connects a LiveTagsAdapter.LiveTagsViewHolder to its tag name text, check image and row layout:
 * bind looks up each id as an optional view and stores it, and unbind clears the three fields.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class LiveTagsAdapter$LiveTagsViewHolder$$ViewBinder<T extends LiveTagsAdapter.LiveTagsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An id missing from the layout yields null instead of an error, so the field simply stays
    // null.
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.img_check, null);
    target.img_check = finder.castView(view, R.id.img_check, "field 'img_check'");
    view = finder.findOptionalView(source, R.id.rl_layout, null);
    target.rl_layout = finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.img_check = null;
    target.rl_layout = null;
  }
}
