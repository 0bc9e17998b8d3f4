package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

/**
 * Binds the tv_edit click to door; findRequiredView fails if the layout lacks that id.
 */
public class TopTeamChooseProvinceActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.TopTeamChooseProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.door(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
