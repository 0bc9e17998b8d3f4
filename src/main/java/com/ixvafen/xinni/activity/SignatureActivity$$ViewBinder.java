/*
 * Binds SignatureActivity's aboutme EditText and sends debounced tv_edit clicks to the no-argument
 * tv_edit method. unbind clears only aboutme, since the click listener is not kept in a field.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import com.ixvafen.xinni.R;

public class SignatureActivity$$ViewBinder<T extends SignatureActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.aboutme, "field 'aboutme'");
        target.aboutme = finder.castView(view, R.id.aboutme, "field 'aboutme'");

        view = (View) finder.findRequiredView(source, R.id.tv_edit, "method 'tv_edit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_edit();
            }
        });

    }

    @Override
    public void unbind(T target)
    {
        target.aboutme = null;
    }
}
