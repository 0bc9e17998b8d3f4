/*
 * Wires the fragment's toolbar views to its fields and its click handler, on top of the parent
 * binder's bindings. bind looks up each required view by id in source, casts it into the matching
 * field on target, and for the back, search and add icons attaches a listener that forwards the
 * click to door. unbind clears those fields after the parent clears its own.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.RecycleViewFragment$$ViewBinder;

public class FriendFragment$$ViewBinder<T extends FriendFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the list views inherited from the base fragment are bound
    // before this subclass's fields.
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'door'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps on
    // the icon reaches door only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
    view = (View) finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'door'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'door'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ui_pop_framelayout, "field 'ui_pop_framelayout'");
    target.ui_pop_framelayout = finder.castView(view, R.id.ui_pop_framelayout, "field 'ui_pop_framelayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy; the
    // click listeners set in bind are not detached here.
    target.iv_back = null;
    target.tv_head = null;
    target.iv_col = null;
    target.tv_img = null;
    target.ui_pop_framelayout = null;
  }
}
