/*
 * Assigns the six @Bind fields of MyAttentionAdapter.MyFansHolder from views found by id under the
 * row, and nulls them in unbind. ButterKnife.bind(this, itemView) in the holder's constructor
 * picks this class by name and passes the item view as source.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class MyAttentionAdapter$MyFansHolder$$ViewBinder<T extends MyAttentionAdapter.MyFansHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, matching the @Nullable fields: an absent id leaves the field null.
    // castView still throws if the view's class differs, and uses the quoted field text in its
    // message.
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_financial, null);
    target.tv_financial = finder.castView(view, R.id.tv_financial, "field 'tv_financial'");
    view = finder.findOptionalView(source, R.id.tv_signature, null);
    target.tv_signature = finder.castView(view, R.id.tv_signature, "field 'tv_signature'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.img_check, null);
    target.img_check = finder.castView(view, R.id.img_check, "field 'img_check'");
  }

  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_financial = null;
    target.tv_signature = null;
    target.tv_time = null;
    target.img_check = null;
  }
}
