/*
 * Binds the five views of WithDrawRecordAdapter.IncomeDetailHolder from the source view by id: the
 * avatar image plus the name, money, type and time texts. Unbind sets all five back to null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class WithDrawRecordAdapter$IncomeDetailHolder$$ViewBinder<T extends WithDrawRecordAdapter.IncomeDetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // An optional lookup leaves the field null when the layout lacks this id, where a required
        // lookup would throw.
        view = finder.findOptionalView(source, R.id.iv_avatar, null);
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findOptionalView(source, R.id.tv_money, null);
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findOptionalView(source, R.id.tv_type, null);
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findOptionalView(source, R.id.tv_time, null);
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    }

    /**
     * Unbind mirrors bind field for field, so an unbound holder keeps no view references.
     */
    @Override
    public void unbind(T target) {
        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_money = null;
        target.tv_type = null;
        target.tv_time = null;
    }
}
