/*
 * Copies the time, title, image and whole-row container views of a system-info row into a
 * SystemInfoHolder. Optional lookups leave a field null when its id is missing, and unbind clears
 * the same four fields.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class SystemInfoAdapter$SystemInfoHolder$$ViewBinder<T extends SystemInfoAdapter.SystemInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.img_content, null);
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    // rl_allcontent is the view that SystemInfoAdapter gives the detail-opening click during
    // binding.
    view = finder.findOptionalView(source, R.id.rl_allcontent, null);
    target.rl_allcontent = finder.castView(view, R.id.rl_allcontent, "field 'rl_allcontent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field for field.
    target.tv_time = null;
    target.tv_title = null;
    target.img_content = null;
    target.rl_allcontent = null;
  }
}
