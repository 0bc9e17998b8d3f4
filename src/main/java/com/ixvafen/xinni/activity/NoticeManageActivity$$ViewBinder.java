/*
 * Wires the notice-settings screen's two toggle images. bind finds each required view in the
 * source and stores it in the target's field. It routes that view's clicks through a debouncing
 * listener to target.button, so both toggles share one handler. unbind clears both fields so the
 * activity stops holding the views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class NoticeManageActivity$$ViewBinder<T extends NoticeManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sound_check, "field 'iv_sound_check' and method 'button'");
    target.iv_sound_check = finder.castView(view, R.id.iv_sound_check, "field 'iv_sound_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shock_check, "field 'iv_shock_check' and method 'button'");
    target.iv_shock_check = finder.castView(view, R.id.iv_shock_check, "field 'iv_shock_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners that bind set stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_sound_check = null;
    target.iv_shock_check = null;
  }
}
