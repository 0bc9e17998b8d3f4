/*
 * Copies view references from the activity's layout into fifteen fields of OneMessageActivity and
 * clears them again. bind looks each id up in source through the finder and casts the result to
 * that field's widget type; unbind sets the same fifteen fields back to null.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class OneMessageActivity$$ViewBinder<T extends OneMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findOptionalView returns null instead of failing when the id is absent, so any of these
    // fields may end up null; that is why every matching field in the activity is marked
    // @Nullable.
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    // The quoted field name passed to castView only labels the error raised when the found view is
    // of another type; each following pair repeats this lookup-then-cast step for one id.
    target.iv_avatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_job, null);
    target.tv_job = (TextView) finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_all, null);
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findOptionalView(source, R.id.gi_userdate, null);
    target.gi_userdate = (TextView) finder.castView(view, R.id.gi_userdate, "field 'gi_userdate'");
    view = finder.findOptionalView(source, R.id.gi_usercomimg, null);
    target.gi_usercomimg = (ImageView) finder.castView(view, R.id.gi_usercomimg, "field 'gi_usercomimg'");
    view = finder.findOptionalView(source, R.id.tvLink, null);
    target.tvLink = (TextView) finder.castView(view, R.id.tvLink, "field 'tvLink'");
    view = finder.findOptionalView(source, R.id.tvTag, null);
    target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findOptionalView(source, R.id.tvPlace, null);
    target.tvPlace = (TextView) finder.castView(view, R.id.tvPlace, "field 'tvPlace'");
    view = finder.findOptionalView(source, R.id.gi_pics, null);
    target.gi_pics = (LinearLayout) finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
    view = finder.findOptionalView(source, R.id.gi_likepeople, null);
    target.gi_likepeople = (TextView) finder.castView(view, R.id.gi_likepeople, "field 'gi_likepeople'");
    view = finder.findOptionalView(source, R.id.lay_like, null);
    target.lay_like = (LinearLayout) finder.castView(view, R.id.lay_like, "field 'lay_like'");
    view = finder.findOptionalView(source, R.id.rlPlace, null);
    target.rlPlace = (RelativeLayout) finder.castView(view, R.id.rlPlace, "field 'rlPlace'");
    view = finder.findOptionalView(source, R.id.gi_img, null);
    target.gi_img = (ImageView) finder.castView(view, R.id.gi_img, "field 'gi_img'");
  }

  /**
   * Nulls every field that bind filled, so the activity no longer holds references to those
   * widgets after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_content = null;
    target.tv_all = null;
    target.gi_userdate = null;
    target.gi_usercomimg = null;
    target.tvLink = null;
    target.tvTag = null;
    target.tvPlace = null;
    target.gi_pics = null;
    target.gi_likepeople = null;
    target.lay_like = null;
    target.rlPlace = null;
    target.gi_img = null;
  }
}
