/*
 * Connects a ForgetPasswordActivity to its layout. It binds the phone, code and two password
 * inputs plus the code button. btn_signin_code and tv_resiger both forward clicks to
 * target.button, which tells them apart by id.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_password2, "field 'et_password2'");
    target.et_password2 = finder.castView(view, R.id.et_password2, "field 'et_password2'");
    // The code button is stored as a field as well as given a listener, because the countdown
    // rewrites its text and turns its clickability on and off.
    view = finder.findRequiredView(source, R.id.btn_signin_code, "field 'btn_signin_code' and method 'button'");
    target.btn_signin_code = finder.castView(view, R.id.btn_signin_code, "field 'btn_signin_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button(p0);
      }
    });
    // tv_resiger only gets a listener and is never assigned to a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_resiger, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button(p0);
      }
    });
  }

  /**
   * Clears the five fields set in bind; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.et_tel = null;
    target.et_code = null;
    target.et_password = null;
    target.et_password2 = null;
    target.btn_signin_code = null;
  }
}
