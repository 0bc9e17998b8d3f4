/*
 * Connects the views of one live-room row to the fields of LiveAdapter.LiveHolder. bind looks up
 * each of seven ids in the source view, and unbind clears the same seven fields.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.RoundImageView;

public class LiveAdapter$LiveHolder$$ViewBinder<T extends LiveAdapter.LiveHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id yields null rather than an error, so the grid and list layouts may each
		// hold only some of these views. castView throws only when a found view's type does not
		// match its field.
		view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
		target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
		view = (View) finder.findOptionalView(source, R.id.tv_name, null);
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = (View) finder.findOptionalView(source, R.id.tv_address, null);
		target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
		view = (View) finder.findOptionalView(source, R.id.tv_state, null);
		target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
		view = (View) finder.findOptionalView(source, R.id.tv_num, null);
		target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
		view = (View) finder.findOptionalView(source, R.id.iv_img, null);
		target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
		view = (View) finder.findOptionalView(source, R.id.tv_intro, null);
		target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
	}
	/**
	 * Nulling every field releases the row's views once the holder is unbound.
	 */
	@Override public void unbind(T target) {
		target.iv_avatar = null;
		target.tv_name = null;
		target.tv_address = null;
		target.tv_state = null;
		target.tv_num = null;
		target.iv_img = null;
		target.tv_intro = null;
	}
}
