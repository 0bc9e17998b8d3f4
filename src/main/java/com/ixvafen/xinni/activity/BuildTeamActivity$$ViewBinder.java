/*
 * Binds BuildTeamActivity's letter tip view and selected-members list, and wires the toolbar's
 * tv_edit view to target.door(view) through a debounced listener. tv_edit is looked up only for
 * its click, so it gets no field assignment here, and unbind clears just the two assigned fields.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class BuildTeamActivity$$ViewBinder<T extends BuildTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.recycler_showuser, "field 'recycler_showuser'");
    target.recycler_showuser = finder.castView(view, R.id.recycler_showuser, "field 'recycler_showuser'");
    // Still a required lookup: a layout without tv_edit fails binding.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.door(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_tip = null;
    target.recycler_showuser = null;
  }
}
