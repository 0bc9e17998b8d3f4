/*
 * Wires NewFriendActivity's two clickable views, tv_edit and ll_new, to its door method through
 * debouncing listeners that drop rapid repeat taps. No fields are bound, so unbind has nothing to
 * clear.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class NewFriendActivity$$ViewBinder<T extends NewFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the layout lacks this id, so both views must exist in the
        // inflated layout.
        View view = (View) finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.ll_new, "method 'door'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
