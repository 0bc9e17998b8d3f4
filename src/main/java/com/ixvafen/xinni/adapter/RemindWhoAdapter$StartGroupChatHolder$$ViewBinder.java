/*
 * Wires the seven views of a friend row into a StartGroupChatHolder and releases them again. bind
 * fetches each id with an optional lookup, so a missing view leaves its field null, then casts it
 * to the field's declared type. unbind sets all seven fields back to null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class RemindWhoAdapter$StartGroupChatHolder$$ViewBinder<T extends RemindWhoAdapter.StartGroupChatHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // tci_select is the image that RemindWhoAdapter swaps between two icons according to the
    // friend's isSelected flag.
    target.tci_select = finder.castView(view, R.id.tci_select, "field 'tci_select'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, so a new binding needs a matching line in both
    // methods.
    target.tv_title = null;
    target.ll_item = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_address = null;
    target.tci_select = null;
  }
}
