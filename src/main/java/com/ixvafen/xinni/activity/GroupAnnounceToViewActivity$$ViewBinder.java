/*
 * Binds GroupAnnounceToViewActivity's views: bind finds the required view with id R.id.aboutme and
 * casts it into the target's aboutme field, and unbind sets that field back to null.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class GroupAnnounceToViewActivity$$ViewBinder<T extends GroupAnnounceToViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aboutme, "field 'aboutme'");
    target.aboutme = finder.castView(view, R.id.aboutme, "field 'aboutme'");
  }

  @Override
  public void unbind(T target) {
    target.aboutme = null;
  }
}
