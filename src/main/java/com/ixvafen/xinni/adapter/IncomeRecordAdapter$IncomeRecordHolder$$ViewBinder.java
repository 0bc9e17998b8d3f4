/*
 * Connects the views of one income-record row to the fields of
 * IncomeRecordAdapter.IncomeRecordHolder, and later lets go of them. bind looks up each id in the
 * source view and stores the result in the matching field. unbind clears the same six fields.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class IncomeRecordAdapter$IncomeRecordHolder$$ViewBinder<T extends IncomeRecordAdapter.IncomeRecordHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findOptionalView returns null when the row has no view with this id, so a layout may
		// leave out any of these views and the field simply stays null. castView fails only when a
		// view is found but has the wrong type, and the quoted field name appears only in that
		// error.
		view = (View) finder.findOptionalView(source, R.id.tv_change, null);
		target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
		view = (View) finder.findOptionalView(source, R.id.iv_avatar, null);
		target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
		view = (View) finder.findOptionalView(source, R.id.tv_name, null);
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = (View) finder.findOptionalView(source, R.id.tv_money, null);
		target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
		view = (View) finder.findOptionalView(source, R.id.tv_type, null);
		target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
		view = (View) finder.findOptionalView(source, R.id.tv_time, null);
		target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
	}
	/**
	 * Nulling every field stops the holder from keeping its row views reachable after it is
	 * unbound.
	 */
	@Override public void unbind(T target) {
		target.tv_change = null;
		target.iv_avatar = null;
		target.tv_name = null;
		target.tv_money = null;
		target.tv_type = null;
		target.tv_time = null;
	}
}
