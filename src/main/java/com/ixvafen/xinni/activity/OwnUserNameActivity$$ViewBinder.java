/*
 * Binds the one required username EditText into OwnUserNameActivity and clears it on unbind;
 * findRequiredView fails with an error naming the field when the id is missing.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class OwnUserNameActivity$$ViewBinder<T extends OwnUserNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (EditText) finder.castView(view, R.id.username, "field 'username'");
  }

  @Override
  public void unbind(T target) {
    target.username = null;
  }
}
