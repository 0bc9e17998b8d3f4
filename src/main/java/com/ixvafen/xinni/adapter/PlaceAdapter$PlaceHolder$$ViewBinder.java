/*
 * Connects PlaceAdapter.PlaceHolder's two TextView fields to the views with matching ids in a row,
 * and clears them again on unbind.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class PlaceAdapter$PlaceHolder$$ViewBinder<T extends PlaceAdapter.PlaceHolder>  implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The null default lets a missing id pass without error, so the field stays null, which
        // matches its @Nullable mark.
        view = finder.findOptionalView(source, R.id.adname, null);
        target.adname = finder.castView(view, R.id.adname, "field 'adname'");
        view = finder.findOptionalView(source, R.id.address, null);
        target.address = finder.castView(view, R.id.address, "field 'address'");

    }

    @Override
    public void unbind(T target) {

        target.adname = null;
        target.address = null;

    }
}
