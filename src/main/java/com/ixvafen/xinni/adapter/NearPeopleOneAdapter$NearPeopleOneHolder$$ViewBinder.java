/*
 * Assigns the six views of a nearby-people row to a NearPeopleOneHolder: the photo, the name, the
 * two gender icons, the distance text and the VIP badge. Each id is looked up optionally and cast
 * to the field's type, so a missing id yields a null field. unbind nulls all six fields, so the
 * holder drops its view references.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class NearPeopleOneAdapter$NearPeopleOneHolder$$ViewBinder<T extends NearPeopleOneAdapter.NearPeopleOneHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.iv_boy, null);
    target.ivBoy = finder.castView(view, R.id.iv_boy, "field 'ivBoy'");
    view = finder.findOptionalView(source, R.id.iv_gill, null);
    target.ivGill = finder.castView(view, R.id.iv_gill, "field 'ivGill'");
    view = finder.findOptionalView(source, R.id.tv_mi, null);
    target.tvMi = finder.castView(view, R.id.tv_mi, "field 'tvMi'");
    view = finder.findOptionalView(source, R.id.iv_vip, null);
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.ivBoy = null;
    target.ivGill = null;
    target.tvMi = null;
    target.ivVip = null;
  }
}
