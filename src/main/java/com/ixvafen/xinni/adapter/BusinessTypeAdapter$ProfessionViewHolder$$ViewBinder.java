/*
 * Binds the single tv_name field of ProfessionViewHolder to its view by id in bind, looking it up
 * as optional so a missing view leaves null. unbind sets the field back to null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

// Generated code from Butter Knife. Do not modify!
public class BusinessTypeAdapter$ProfessionViewHolder$$ViewBinder<T extends BusinessTypeAdapter.ProfessionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
  }
}
