/*
 * Finds the tvType TextView in the row and stores it on the ProfessionViewHolder, leaving the
 * field null if the layout has no such id. unbind clears the field again.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class GuaranteeTypeAdapter$ProfessionViewHolder$$ViewBinder<T extends GuaranteeTypeAdapter.ProfessionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tvType, null);
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
    }
}
