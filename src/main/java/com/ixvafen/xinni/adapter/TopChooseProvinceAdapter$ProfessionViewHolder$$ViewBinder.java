/*
 * Binds the holder's tv_name TextView from the source view by its id, and sets it back to null on
 * unbind.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class TopChooseProvinceAdapter$ProfessionViewHolder$$ViewBinder<T extends TopChooseProvinceAdapter.ProfessionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findOptionalView yields null instead of failing when the layout has no tv_name, which
        // matches the field's @Nullable annotation.
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
    }
}
