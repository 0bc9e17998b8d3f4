/*
 * Looks up the tip text view and the selected-members recycler view in the source and assigns them
 * to the target's fields. It also routes debounced clicks on tv_edit to QuitWhoActivity.door.
 * unbind nulls both fields and leaves the click listener in place.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class QuitWhoActivity$$ViewBinder<T extends QuitWhoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is not in the inflated view tree, so tv_tip,
    // recycler_showuser and tv_edit must all be present in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.recycler_showuser, "field 'recycler_showuser'");
    target.recycler_showuser = (RecyclerView) finder.castView(view, R.id.recycler_showuser, "field 'recycler_showuser'");
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_tip = null;
    target.recycler_showuser = null;
  }
}
