/*
 * Connects RecommendTeamActivity's four view fields to the views with matching ids in the given
 * source, and sends clicks on three of them to the activity's door method. bind has to run before
 * the fields are read, and unbind clears the same four fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class RecommendTeamActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.RecommendTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'door'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops repeat clicks that arrive before it resets, so a rapid double
    // tap reaches door once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    // tv_head gets no click listener because no method is bound to it.
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = (TextView) finder.castView(view, R.id.tv_head, "field 'tv_head'");
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'door'");
    target.iv_col = (ImageView) finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'door'");
    target.tv_img = (ImageView) finder.castView(view, R.id.tv_img, "field 'tv_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the view references once the binding ends.
    target.iv_back = null;
    target.tv_head = null;
    target.iv_col = null;
    target.tv_img = null;
  }
}
