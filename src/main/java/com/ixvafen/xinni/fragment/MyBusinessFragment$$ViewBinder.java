/*
 * Binds MyBusinessFragment's comment input bar: the container, the send button and the text field.
 * It also routes send-button clicks to otherOnClick, then clears the same three fields again in
 * unbind. It extends the base fragment's binder, so the base views are bound first and released
 * first.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.RecycleViewFragment$$ViewBinder;

public class MyBusinessFragment$$ViewBinder<T extends MyBusinessFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lets the base binder bind the views it owns before the three below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.input_rl, "field 'input_rl'");
    target.input_rl = finder.castView(view, R.id.input_rl, "field 'input_rl'");
    view = finder.findRequiredView(source, R.id.btn_sendComment, "field 'btn_sendComment' and method 'otherOnClick'");
    target.btn_sendComment = finder.castView(view, R.id.btn_sendComment, "field 'btn_sendComment'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a double tap sends one comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Drops the view references so the fragment holds no views after unbinding.
    target.input_rl = null;
    target.btn_sendComment = null;
    target.et_comment = null;
  }
}
