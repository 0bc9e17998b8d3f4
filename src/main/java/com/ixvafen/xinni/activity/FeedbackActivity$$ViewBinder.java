/*
 * Connects a FeedbackActivity to its layout. It binds the title and details inputs and routes
 * tv_edit clicks to target.door. unbind clears only those two fields, because tv_edit is never
 * stored.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_detailtitle, "field 'et_detailtitle'");
    target.et_detailtitle = finder.castView(view, R.id.et_detailtitle, "field 'et_detailtitle'");
    view = finder.findRequiredView(source, R.id.et_details, "field 'et_details'");
    target.et_details = finder.castView(view, R.id.et_details, "field 'et_details'");
    // tv_edit is looked up only to attach the listener; it has no field on the target.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.et_detailtitle = null;
    target.et_details = null;
  }
}
