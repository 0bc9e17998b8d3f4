/*
 * Copies the views of one post row into the fields of a SearchGroupAdapter.GroupHolder, and later
 * clears them. bind looks up each id under source through the finder and casts the result to the
 * field's type. unbind sets the same 21 fields back to null. ButterKnife.bind in the holder's
 * constructor resolves to this binder, so the fields are filled before any onBindViewHolder call
 * reads them.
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
 * Accepts any GroupHolder subtype, although the adapter only ever creates GroupHolder itself.
 */
public class SearchGroupAdapter$GroupHolder$$ViewBinder<T extends SearchGroupAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup and holds the raw result until castView checks its
        // type.
        View view;
        // findOptionalView gets null as its description, so an id missing from the layout yields
        // null instead of an error. castView then passes the null through, which matches the
        // @Nullable fields in the holder.
        view = (View) finder.findOptionalView(source, R.id.ll_vip, null);
        // The quoted field name is used only in the message raised when the view found is not a
        // LinearLayout.
        target.ll_vip = (LinearLayout) finder.castView(view, R.id.ll_vip, "field 'll_vip'");
        view = (View) finder.findOptionalView(source, R.id.tvLikePeople, null);
        target.tvLikePeople = (TextView) finder.castView(view, R.id.tvLikePeople, "field 'tvLikePeople'");
        view = (View) finder.findOptionalView(source, R.id.tv_vip, null);
        target.tv_vip = (TextView) finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
        view = (View) finder.findOptionalView(source, R.id.lay_comment, null);
        target.lay_comment = (LinearLayout) finder.castView(view, R.id.lay_comment, "field 'lay_comment'");
        view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
        target.iv_avatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = (View) finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findOptionalView(source, R.id.tv_job, null);
        target.tv_job = (TextView) finder.castView(view, R.id.tv_job, "field 'tv_job'");
        view = (View) finder.findOptionalView(source, R.id.tv_content, null);
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = (View) finder.findOptionalView(source, R.id.tv_all, null);
        target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = (View) finder.findOptionalView(source, R.id.tv_putaway, null);
        target.tv_putaway = (TextView) finder.castView(view, R.id.tv_putaway, "field 'tv_putaway'");
        view = (View) finder.findOptionalView(source, R.id.gi_userdate, null);
        target.gi_userdate = (TextView) finder.castView(view, R.id.gi_userdate, "field 'gi_userdate'");
        view = (View) finder.findOptionalView(source, R.id.gi_usercomimg, null);
        target.gi_usercomimg = (ImageView) finder.castView(view, R.id.gi_usercomimg, "field 'gi_usercomimg'");
        view = (View) finder.findOptionalView(source, R.id.tvLink, null);
        target.tvLink = (TextView) finder.castView(view, R.id.tvLink, "field 'tvLink'");
        view = (View) finder.findOptionalView(source, R.id.gi_delete, null);
        target.gi_delete = (TextView) finder.castView(view, R.id.gi_delete, "field 'gi_delete'");
        view = (View) finder.findOptionalView(source, R.id.tvTag, null);
        target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
        view = (View) finder.findOptionalView(source, R.id.tvPlace, null);
        target.tvPlace = (TextView) finder.castView(view, R.id.tvPlace, "field 'tvPlace'");
        // gi_pics is the container that the adapter empties and refills with picture rows on each
        // bind.
        view = (View) finder.findOptionalView(source, R.id.gi_pics, null);
        target.gi_pics = (LinearLayout) finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
        view = (View) finder.findOptionalView(source, R.id.gi_likepeople, null);
        target.gi_likepeople = (TextView) finder.castView(view, R.id.gi_likepeople, "field 'gi_likepeople'");
        view = (View) finder.findOptionalView(source, R.id.lay_like, null);
        target.lay_like = (LinearLayout) finder.castView(view, R.id.lay_like, "field 'lay_like'");
        // rlPlace is the row the adapter shows or hides depending on whether the post has an area
        // name.
        view = (View) finder.findOptionalView(source, R.id.rlPlace, null);
        target.rlPlace = (RelativeLayout) finder.castView(view, R.id.rlPlace, "field 'rlPlace'");
        view = (View) finder.findOptionalView(source, R.id.gi_img, null);
        target.gi_img = (ImageView) finder.castView(view, R.id.gi_img, "field 'gi_img'");
    }

    /**
     * Nulls every field set in bind, in the same order, so the holder no longer references the
     * row's views. Nothing else is released here.
     */
    @Override
    public void unbind(T target) {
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
        target.gi_img = null;
    }
}
