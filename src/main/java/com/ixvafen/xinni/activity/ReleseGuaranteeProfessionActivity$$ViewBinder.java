/*
 * Wires the tv_edit view to the activity's door method at bind time. The activity holds no bound
 * view fields, so unbind has nothing to clear.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class ReleseGuaranteeProfessionActivity$$ViewBinder<T extends ReleseGuaranteeProfessionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    // DebouncingOnClickListener drops rapid repeat clicks and passes each accepted one, with the
    // clicked view, on to target.door.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.door(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
