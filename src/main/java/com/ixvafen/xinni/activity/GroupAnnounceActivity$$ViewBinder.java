/*
 * Connects GroupAnnounceActivity to its layout: bind stores the aboutme EditText in its field and
 * makes clicks on tv_edit call the tv_edit method, with rapid repeats filtered. unbind clears only
 * aboutme.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class GroupAnnounceActivity$$ViewBinder<T extends GroupAnnounceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aboutme, "field 'aboutme'");
        target.aboutme = finder.castView(view, R.id.aboutme, "field 'aboutme'");
        // tv_edit is looked up only to attach its click, so no field is assigned, but the layout
        // must still contain it.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'tv_edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_edit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.aboutme = null;
    }
}
