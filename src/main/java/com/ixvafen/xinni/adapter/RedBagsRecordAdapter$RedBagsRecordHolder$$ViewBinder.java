/*
 * Binds the three text views of a red-bags record row into a holder and releases them again. bind
 * looks each view up by id and casts it into the matching field, and unbind nulls those same
 * fields.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class RedBagsRecordAdapter$RedBagsRecordHolder$$ViewBinder<T extends RedBagsRecordAdapter.RedBagsRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is optional, so a layout without this id leaves the field null instead of
    // failing.
    view = finder.findOptionalView(source, R.id.bags_title, null);
    target.bags_title = finder.castView(view, R.id.bags_title, "field 'bags_title'");
    view = finder.findOptionalView(source, R.id.bags_time, null);
    target.bags_time = finder.castView(view, R.id.bags_time, "field 'bags_time'");
    view = finder.findOptionalView(source, R.id.bags_price, null);
    target.bags_price = finder.castView(view, R.id.bags_price, "field 'bags_price'");
  }

  @Override
  public void unbind(T target) {
    target.bags_title = null;
    target.bags_time = null;
    target.bags_price = null;
  }
}
