/*
 * ButterKnife binding for NavigateThreeFragment. bind finds the required view R.id.canclick and
 * casts it into the target's canclick field; unbind sets that field back to null so the fragment
 * stops holding the view.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class NavigateThreeFragment$$ViewBinder<T extends com.ixvafen.xinni.fragment.NavigateThreeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.canclick, "field 'canclick'");
        target.canclick = finder.castView(view, R.id.canclick, "field 'canclick'");
    }

    @Override
    public void unbind(T target) {
        target.canclick = null;
    }
}
