/*
 * Binds SpreadLinkActivity's three views for ButterKnife and routes clicks on tvShare to the
 * activity's button method; unbind clears all three fields so the activity stops referencing the
 * views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class SpreadLinkActivity$$ViewBinder<T extends SpreadLinkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'button'");
        target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
        // The listener goes on the tvShare view before view is reassigned below; the debouncing
        // listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLink, "field 'tvLink'");
        target.tvLink = finder.castView(view, R.id.tvLink, "field 'tvLink'");
        view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
        target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
    }

    @Override
    public void unbind(T target) {
        target.tvShare = null;
        target.tvLink = null;
        target.img_code = null;
    }
}
