/*
 * Connects ProfessionViewHolder's tv_name field to the view with that id in a row, and clears it
 * on unbind.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class ProfessionAdapter$ProfessionViewHolder$$ViewBinder<T extends ProfessionAdapter.ProfessionViewHolder>  implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing id is allowed here and leaves tv_name null instead of failing.
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");

    }

    @Override
    public void unbind(T target) {

        target.tv_name = null;

    }
}
