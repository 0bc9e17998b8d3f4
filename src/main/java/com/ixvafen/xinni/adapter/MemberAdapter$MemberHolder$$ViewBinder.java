/*
 * Connects a MemberAdapter.MemberHolder to its name text and the viewD view, each found as
 * optional so a missing id leaves the field null, and unbind clears both.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class MemberAdapter$MemberHolder$$ViewBinder<T extends MemberAdapter.MemberHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.view_d, null);
    // viewD is declared as a plain View, so the found view is stored without a cast.
    target.viewD = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.viewD = null;
  }
}
