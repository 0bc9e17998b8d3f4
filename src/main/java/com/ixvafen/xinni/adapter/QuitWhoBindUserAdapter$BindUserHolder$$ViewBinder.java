/*
 * Connects BindUserHolder's f_img field to the image view with that id in a row, and clears it on
 * unbind.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class QuitWhoBindUserAdapter$BindUserHolder$$ViewBinder<T extends QuitWhoBindUserAdapter.BindUserHolder>  implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // An absent id is tolerated, leaving f_img null rather than failing the bind.
        view = finder.findOptionalView(source, R.id.f_img, null);
        target.f_img = finder.castView(view, R.id.f_img, "field 'f_img'");

    }

    @Override
    public void unbind(T target) {

        target.f_img = null;

    }
}
