/*
 * Connects FriendsContactsActivity to its layout. bind stores the tip label in tv_tip and puts a
 * debounced click listener on tv_edit that forwards to door. unbind clears only the stored field.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class FriendsContactsActivity$$ViewBinder<T extends FriendsContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    // The tv_edit view is only found and given a listener, never kept in a field, so unbind has
    // nothing to clear for it.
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
    target.tv_tip = null;
  }
}
