/*
 * Finds the required tv_edit view in LiveTagsActivity's layout and sends its debounced clicks to
 * the activity's door method; unbind has nothing to clear because no fields are assigned.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class LiveTagsActivity$$ViewBinder<T extends LiveTagsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });

  }

  @Override
  public void unbind(T target) {
  }
}
