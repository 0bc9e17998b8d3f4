/*
 * Connects each StartGroupChatHolder field to a view in the item layout by resource id, and clears
 * those references again. bind looks up seven views in order and casts each one into the matching
 * field. unbind sets the same seven fields back to null so the holder no longer keeps them.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

// Generated code from Butter Knife. Do not modify!
public class BuildTeamAdapter$StartGroupChatHolder$$ViewBinder<T extends BuildTeamAdapter.StartGroupChatHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView is given no description, so an id the layout lacks yields a null field
    // instead of an error. castView reports the quoted field name if the found view has the wrong
    // type.
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_job, null);
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findOptionalView(source, R.id.tci_select, null);
    target.tci_select = finder.castView(view, R.id.tci_select, "field 'tci_select'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_item = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_address = null;
    target.tci_select = null;
  }
}
