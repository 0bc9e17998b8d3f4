/*
 * Binds BindBankActivity's four input fields and its bind button by resource id, and clears them
 * on unbind. Each required view is looked up in source and cast to its field's type. The button
 * also receives a debounced listener that forwards the tapped view to target.door(view), which
 * dispatches on the view's id.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class BindBankActivity$$ViewBinder<T extends BindBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code_name, "field 'etCodeName'");
    target.etCodeName = finder.castView(view, R.id.et_code_name, "field 'etCodeName'");
    view = finder.findRequiredView(source, R.id.et_code_card, "field 'etCodeCard'");
    target.etCodeCard = finder.castView(view, R.id.et_code_card, "field 'etCodeCard'");
    view = finder.findRequiredView(source, R.id.et_code_bank, "field 'etCodeBank'");
    target.etCodeBank = finder.castView(view, R.id.et_code_bank, "field 'etCodeBank'");
    view = finder.findRequiredView(source, R.id.et_code_phone, "field 'etCodePhone'");
    target.etCodePhone = finder.castView(view, R.id.et_code_phone, "field 'etCodePhone'");
    // The description names both the field and the method, because this one view feeds the tvBind
    // field and the door handler; it appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'door'");
    target.tvBind = finder.castView(view, R.id.tvBind, "field 'tvBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.door(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the fields bind assigned; the click listener set in bind stays on the
    // view.
    target.etCodeName = null;
    target.etCodeCard = null;
    target.etCodeBank = null;
    target.etCodePhone = null;
    target.tvBind = null;
  }
}
