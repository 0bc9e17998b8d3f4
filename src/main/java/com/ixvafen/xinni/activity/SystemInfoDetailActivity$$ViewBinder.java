/*
 * Looks up the four views the system-message detail screen shows, casts each one and stores it in
 * the matching field of the target activity. unbind sets the same four fields back to null.
 * findRequiredView fails when an id is missing, so the layout must contain all four ids.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class SystemInfoDetailActivity$$ViewBinder<T extends SystemInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    // The string passed with each lookup names the field, so a missing view or a wrong view type
    // produces an error that names the field involved.
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_Name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_conent, "field 'tvConent'");
    target.tvConent = finder.castView(view, R.id.tv_conent, "field 'tvConent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once the activity is unbound.
    target.img_content = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvConent = null;
  }
}
