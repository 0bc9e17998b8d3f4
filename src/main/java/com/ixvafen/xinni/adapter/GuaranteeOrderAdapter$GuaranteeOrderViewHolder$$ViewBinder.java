/*
 * Fetches the seven TextViews of a GuaranteeOrderViewHolder by id from the row view and assigns
 * them to the holder, and unbind nulls all seven. GuaranteeOrderAdapter reads these fields on
 * every bind, so bind has to have run in the holder's constructor first.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class GuaranteeOrderAdapter$GuaranteeOrderViewHolder$$ViewBinder<T extends GuaranteeOrderAdapter.GuaranteeOrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All lookups are optional, so a missing id gives a null field rather than an exception.
        // Because onBindViewHolder dereferences every one of these fields without a check, the row
        // layout needs to contain all seven ids.
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findOptionalView(source, R.id.tv_order_name, null);
        target.tv_order_name = finder.castView(view, R.id.tv_order_name, "field 'tv_order_name'");
        view = finder.findOptionalView(source, R.id.tv_order_gold, null);
        target.tv_order_gold = finder.castView(view, R.id.tv_order_gold, "field 'tv_order_gold'");
        view = finder.findOptionalView(source, R.id.tv_description, null);
        target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
        view = finder.findOptionalView(source, R.id.tv1, null);
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findOptionalView(source, R.id.tv2, null);
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findOptionalView(source, R.id.tv_state, null);
        target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    }

    @Override public void unbind(T target) {
        target.tv_name = null;
        target.tv_order_name = null;
        target.tv_order_gold = null;
        target.tv_description = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv_state = null;
    }
}
