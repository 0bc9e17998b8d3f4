/*
 * Binds the fragment's recyclerView field to R.id.recycle_view, and sets it to null on unbind.
 */
package com.ixvafen.xinni.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Unlike the adapter binders, this lookup is required. A layout without recycle_view fails
        // at bind time with an error that names the field.
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
