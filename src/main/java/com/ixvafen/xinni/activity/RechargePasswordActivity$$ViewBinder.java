/*
 * Binds the seven views of the recharge password screen onto the activity's fields, and later
 * clears them. bind looks up each id in source, casts the view to the field's declared type and
 * assigns it. unbind sets the same seven fields back to null, so it must be kept in step with bind
 * whenever a field is added or removed.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.NumPswView;

public class RechargePasswordActivity$$ViewBinder<T extends RechargePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the string names the
    // field in that error. A renamed layout id therefore breaks binding here instead of later.
    view = finder.findRequiredView(source, R.id.old_pwd_ll, "field 'old_pwd_ll'");
    target.old_pwd_ll = (LinearLayout) finder.castView(view, R.id.old_pwd_ll, "field 'old_pwd_ll'");
    view = finder.findRequiredView(source, R.id.new_pwd_ll, "field 'new_pwd_ll'");
    target.new_pwd_ll = (LinearLayout) finder.castView(view, R.id.new_pwd_ll, "field 'new_pwd_ll'");
    view = finder.findRequiredView(source, R.id.old_pwd_tv, "field 'old_pwd_tv'");
    target.old_pwd_tv = (TextView) finder.castView(view, R.id.old_pwd_tv, "field 'old_pwd_tv'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = (NumPswView) finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'new_pwd'");
    target.new_pwd = (NumPswView) finder.castView(view, R.id.new_pwd, "field 'new_pwd'");
    view = finder.findRequiredView(source, R.id.r_type, "field 'r_type'");
    // The cast targets the material library's Spinner and Button rather than the platform widgets,
    // so the layout must declare those exact classes or castView fails.
    target.r_type = (Spinner) finder.castView(view, R.id.r_type, "field 'r_type'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
    target.recharge = (Button) finder.castView(view, R.id.recharge, "field 'recharge'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the view tree; any code that reads
    // these fields after unbind sees null.
    target.old_pwd_ll = null;
    target.new_pwd_ll = null;
    target.old_pwd_tv = null;
    target.pwd = null;
    target.new_pwd = null;
    target.r_type = null;
    target.recharge = null;
  }
}
