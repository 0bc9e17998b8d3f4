/*
 * Wires a group row's child views into the matching fields of a MyGuaranteeAdapter.GroupHolder and
 * later releases them. bind looks up each of 26 view ids in the given source and stores the result
 * in its field. unbind sets those same 26 fields back to null. bind must therefore run before the
 * holder's fields are used, and after unbind every field reads null until bind runs again.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

/**
 * The bound on T lets one binder serve GroupHolder or any subclass of it, because it only touches
 * fields that GroupHolder declares.
 */
public class MyGuaranteeAdapter$GroupHolder$$ViewBinder<T extends MyGuaranteeAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up as optional. A layout that lacks one leaves that field null instead of
   * failing, so code reading the holder must null-check any field whose view a layout may omit.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the castView call
    // directly after it.
    View view;
    view = finder.findOptionalView(source, R.id.gi_bottom, null);
    // castView converts the found view to the field's declared type. The quoted text names the
    // field in the error raised if the view has the wrong type. A missing view stays null.
    target.gi_bottom = finder.castView(view, R.id.gi_bottom, "field 'gi_bottom'");
    view = finder.findOptionalView(source, R.id.ll_vip, null);
    target.ll_vip = finder.castView(view, R.id.ll_vip, "field 'll_vip'");
    view = finder.findOptionalView(source, R.id.tvLikePeople, null);
    target.tvLikePeople = finder.castView(view, R.id.tvLikePeople, "field 'tvLikePeople'");
    view = finder.findOptionalView(source, R.id.tv_vip, null);
    target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    view = finder.findOptionalView(source, R.id.lay_comment, null);
    target.lay_comment = finder.castView(view, R.id.lay_comment, "field 'lay_comment'");
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_job, null);
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_all, null);
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findOptionalView(source, R.id.tv_putaway, null);
    target.tv_putaway = finder.castView(view, R.id.tv_putaway, "field 'tv_putaway'");
    view = finder.findOptionalView(source, R.id.gi_userdate, null);
    target.gi_userdate = finder.castView(view, R.id.gi_userdate, "field 'gi_userdate'");
    view = finder.findOptionalView(source, R.id.gi_usercomimg, null);
    target.gi_usercomimg = finder.castView(view, R.id.gi_usercomimg, "field 'gi_usercomimg'");
    view = finder.findOptionalView(source, R.id.tvLink, null);
    target.tvLink = finder.castView(view, R.id.tvLink, "field 'tvLink'");
    view = finder.findOptionalView(source, R.id.gi_delete, null);
    target.gi_delete = finder.castView(view, R.id.gi_delete, "field 'gi_delete'");
    view = finder.findOptionalView(source, R.id.tvTag, null);
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findOptionalView(source, R.id.tvPlace, null);
    target.tvPlace = finder.castView(view, R.id.tvPlace, "field 'tvPlace'");
    view = finder.findOptionalView(source, R.id.gi_pics, null);
    target.gi_pics = finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
    view = finder.findOptionalView(source, R.id.gi_likepeople, null);
    target.gi_likepeople = finder.castView(view, R.id.gi_likepeople, "field 'gi_likepeople'");
    view = finder.findOptionalView(source, R.id.lay_like, null);
    target.lay_like = finder.castView(view, R.id.lay_like, "field 'lay_like'");
    view = finder.findOptionalView(source, R.id.rlPlace, null);
    target.rlPlace = finder.castView(view, R.id.rlPlace, "field 'rlPlace'");
    view = finder.findOptionalView(source, R.id.iv_vip, null);
    // The field name ivVip differs from its id iv_vip, so renaming either one must keep this
    // pairing intact. The error text uses the field name, not the id.
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    view = finder.findOptionalView(source, R.id.gi_img, null);
    target.gi_img = finder.castView(view, R.id.gi_img, "field 'gi_img'");
    view = finder.findOptionalView(source, R.id.tvBilling, null);
    target.tvBilling = finder.castView(view, R.id.tvBilling, "field 'tvBilling'");
    view = finder.findOptionalView(source, R.id.rlVideo, null);
    target.rlVideo = finder.castView(view, R.id.rlVideo, "field 'rlVideo'");
    // imgVideo and rlVideo are looked up independently, so finding one says nothing about whether
    // the other exists.
    view = finder.findOptionalView(source, R.id.imgVideo, null);
    target.imgVideo = finder.castView(view, R.id.imgVideo, "field 'imgVideo'");
  }

  /**
   * Clears the same 26 fields that bind sets, so the holder no longer keeps the views reachable.
   * Any field later added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind, which makes a field missing from either list easy to spot.
    target.gi_bottom = null;
    target.ll_vip = null;
    target.tvLikePeople = null;
    target.tv_vip = null;
    target.lay_comment = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_content = null;
    target.tv_all = null;
    target.tv_putaway = null;
    target.gi_userdate = null;
    target.gi_usercomimg = null;
    target.tvLink = null;
    target.gi_delete = null;
    target.tvTag = null;
    target.tvPlace = null;
    target.gi_pics = null;
    target.gi_likepeople = null;
    target.lay_like = null;
    target.rlPlace = null;
    target.ivVip = null;
    target.gi_img = null;
    target.tvBilling = null;
    target.rlVideo = null;
    target.imgVideo = null;
  }
}
