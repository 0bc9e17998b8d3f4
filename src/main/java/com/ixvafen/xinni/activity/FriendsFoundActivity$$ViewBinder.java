/*
 * Connects FriendsFoundActivity to its layout. It stores the phone input, the echo label and the
 * echo row in fields. The echo row's debounced clicks call uf_foundrl and the back image's clicks
 * call img_back. unbind nulls the three stored fields; the back image is never stored.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class FriendsFoundActivity$$ViewBinder<T extends FriendsFoundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f_phone, "field 'f_phone'");
    target.f_phone = finder.castView(view, R.id.f_phone, "field 'f_phone'");
    view = finder.findRequiredView(source, R.id.uf_found, "field 'uf_found'");
    target.uf_found = finder.castView(view, R.id.uf_found, "field 'uf_found'");
    // The echo row is both kept in a field and made clickable, so one view is the visible hit and
    // the trigger for the lookup.
    view = finder.findRequiredView(source, R.id.uf_foundrl, "field 'uf_foundrl' and method 'uf_foundrl'");
    target.uf_foundrl = finder.castView(view, R.id.uf_foundrl, "field 'uf_foundrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uf_foundrl();
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.f_phone = null;
    target.uf_found = null;
    target.uf_foundrl = null;
  }
}
