/*
 * Binds and unbinds the seven view fields of FriendsContactsAdapter.FriendsContactsHolder. bind
 * finds each view by id in the source, including the title and the three action text views, and
 * casts it to TextView or ImageView. unbind sets the same seven fields to null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class FriendsContactsAdapter$FriendsContactsHolder$$ViewBinder<T extends FriendsContactsAdapter.FriendsContactsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is optional, so a layout without one of these ids leaves that field null,
    // matching the @Nullable fields.
    view = (View) finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = (View) finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findOptionalView(source, R.id.tv_phone, null);
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = (View) finder.findOptionalView(source, R.id.ai_agree, null);
    target.ai_agree = (TextView) finder.castView(view, R.id.ai_agree, "field 'ai_agree'");
    view = (View) finder.findOptionalView(source, R.id.ai_share, null);
    target.ai_share = (TextView) finder.castView(view, R.id.ai_share, "field 'ai_share'");
    view = (View) finder.findOptionalView(source, R.id.ai_unagree, null);
    target.ai_unagree = (TextView) finder.castView(view, R.id.ai_unagree, "field 'ai_unagree'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;

    target.iv_avatar = null;

    target.tv_name = null;

    target.tv_phone = null;

    target.ai_agree = null;

    target.ai_share = null;

    target.ai_unagree = null;
  }
}
