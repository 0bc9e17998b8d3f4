/*
 * Connects a LiveAdapterSmall.LiveHolder to the four views of its grid item: bind looks each id up
 * as an optional view and stores it in the matching holder field, and unbind clears those fields
 * again.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class LiveAdapterSmall$LiveHolder$$ViewBinder<T extends LiveAdapterSmall.LiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView yields null when the id is absent from the layout, so a missing view leaves
    // the field null instead of failing, and castView then types it for the field.
    view = finder.findOptionalView(source, R.id.ui_item_live_grid_tvName, null);
    target.tv_name = finder.castView(view, R.id.ui_item_live_grid_tvName, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.ui_item_live_grid_tvLive, null);
    target.tv_state = finder.castView(view, R.id.ui_item_live_grid_tvLive, "field 'tv_state'");
    view = finder.findOptionalView(source, R.id.ui_item_live_grid_tvNum, null);
    target.tv_num = finder.castView(view, R.id.ui_item_live_grid_tvNum, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.ui_item_live_grid_imgBack, null);
    target.iv_img = finder.castView(view, R.id.ui_item_live_grid_imgBack, "field 'iv_img'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_state = null;
    target.tv_num = null;
    target.iv_img = null;
  }
}
