/*
 * Connects PrivacyActivity to its layout. The recommend icon is stored in a field and, like the
 * privacy row, sends its clicks to iv_sound_check. The privacy label is only stored. unbind clears
 * the two stored fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recommend_notFriend, "field 'iv_recommend_notFriend' and method 'iv_sound_check'");
    target.iv_recommend_notFriend = finder.castView(view, R.id.iv_recommend_notFriend, "field 'iv_recommend_notFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_sound_check(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivacySet, "field 'tvPrivacySet'");
    target.tvPrivacySet = finder.castView(view, R.id.tvPrivacySet, "field 'tvPrivacySet'");
    // The row is looked up only to attach its listener. No field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'iv_sound_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_sound_check(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_recommend_notFriend = null;
    target.tvPrivacySet = null;
  }
}
