/*
 * Looks up the required tvContent view by id and assigns it to DescriptionActivity, with the
 * finder failing if it is absent. Unbind then drops that reference.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class DescriptionActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.DescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
