/*
 * Binds AddFriendActivity's search row and code row to its fields. Each row is hooked to the
 * activity method of the same name through a debounced click listener, and unbind nulls both
 * fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the message
    // names both the field and the click method that need it.
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    // The debouncing listener drops taps that come in quick succession, so a double tap opens the
    // next screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.llSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.rlCode, "field 'rlCode' and method 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rlCode, "field 'rlCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rlCode();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.rlCode = null;
  }
}
