/*
 * Connects BuyVIPHolder's five fields (four text views and the row's LinearLayout) to views in the
 * VIP item layout by id in bind. unbind nulls the same five so the holder drops them.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

// Generated code from Butter Knife. Do not modify!
public class BuyVIPAdapter$BuyVIPHolder$$ViewBinder<T extends BuyVIPAdapter.BuyVIPHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are optional, so a layout without one of these ids leaves that field null. castView
    // names the quoted field if a found view has the wrong type.
    view = finder.findOptionalView(source, R.id.tvId, null);
    target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
    view = finder.findOptionalView(source, R.id.tvDiscouName, null);
    target.tvDiscouName = finder.castView(view, R.id.tvDiscouName, "field 'tvDiscouName'");
    view = finder.findOptionalView(source, R.id.tvDescription, null);
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findOptionalView(source, R.id.tvPrice, null);
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.ll_buymember_one, null);
    target.ll_buymember_one = finder.castView(view, R.id.ll_buymember_one, "field 'll_buymember_one'");
  }

  @Override public void unbind(T target) {
    target.tvId = null;
    target.tvDiscouName = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.ll_buymember_one = null;
  }
}
