/*
 * Binds the place list for the location picker: bind finds the required RecyclerView in the source
 * and casts it into the target's field, and unbind sets that field back to null.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class NowPlaceActivity$$ViewBinder<T extends NowPlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_place, "field 'recyclerview_place'");
    target.recyclerview_place = finder.castView(view, R.id.recyclerview_place, "field 'recyclerview_place'");
  }

  @Override public void unbind(T target) {
    target.recyclerview_place = null;
  }
}
