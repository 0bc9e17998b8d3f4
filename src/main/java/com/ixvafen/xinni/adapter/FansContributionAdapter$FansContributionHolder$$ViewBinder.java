/*
 * Fills and clears the five view fields of FansContributionAdapter.FansContributionHolder. bind
 * looks each view up by id in the source and casts it to its field type, including CustomImageView
 * for iv_avatar. unbind nulls the same fields, so it must follow a bind for the same target.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.CustomImageView;

public class FansContributionAdapter$FansContributionHolder$$ViewBinder<T extends FansContributionAdapter.FansContributionHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups are optional, so an id absent from the layout leaves that field null rather than
    // throwing, in line with the holder's @Nullable fields.
    view = (View) finder.findOptionalView(source, R.id.iv_avatar_medal, null);
    target.iv_avatar_medal = (ImageView) finder.castView(view, R.id.iv_avatar_medal, "field 'iv_avatar_medal'");
    view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = (CustomImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = (View) finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findOptionalView(source, R.id.tv_financial, null);
    target.tv_financial = (TextView) finder.castView(view, R.id.tv_financial, "field 'tv_financial'");
    view = (View) finder.findOptionalView(source, R.id.tv_number, null);
    target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar_medal = null;

    target.iv_avatar = null;

    target.tv_name = null;

    target.tv_financial = null;

    target.tv_number = null;
  }
}
