/*
 * Connects the fragment's layout to its fields. bind lets the base binder run first, then finds
 * the input bar, send button and comment box by id and sends button clicks to otherOnClick. unbind
 * nulls those three fields after the base has cleared its own.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class MyGuaranteeFragment$$ViewBinder<T extends com.ixvafen.xinni.fragment.MyGuaranteeFragment> extends com.ixvafen.xinni.base.RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // A missing id makes findRequiredView fail with the description string, so this layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.input_rl, "field 'input_rl'");
    target.input_rl = finder.castView(view, R.id.input_rl, "field 'input_rl'");
    view = finder.findRequiredView(source, R.id.btn_sendComment, "field 'btn_sendComment' and method 'otherOnClick'");
    target.btn_sendComment = finder.castView(view, R.id.btn_sendComment, "field 'btn_sendComment'");
    // Clicks that come too quickly after the previous one are dropped by the debouncing wrapper
    // before reaching otherOnClick.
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
    target.input_rl = null;
    target.btn_sendComment = null;
    target.et_comment = null;
  }
}
