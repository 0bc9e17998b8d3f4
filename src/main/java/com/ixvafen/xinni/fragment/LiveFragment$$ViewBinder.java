/*
 * Binds LiveFragment's tab toggle and toolbar actions. llList and llGrid are stored in fields and
 * wired to onClick, and their icons and labels are stored in fields only. iv_back and tv_edit get
 * only a debounced listener to door and are never stored. unbind therefore clears only the six
 * stored fields.
 */
package com.ixvafen.xinni.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

/**
 * Implements ViewBinder directly instead of extending a parent binder, so no base class bind or
 * unbind runs from here.
 */
public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llList, "field 'llList' and method 'onClick'");
        target.llList = finder.castView(view, R.id.llList, "field 'llList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llGrid, "field 'llGrid' and method 'onClick'");
        target.llGrid = finder.castView(view, R.id.llGrid, "field 'llGrid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgList, "field 'imgList'");
        target.imgList = finder.castView(view, R.id.imgList, "field 'imgList'");
        view = finder.findRequiredView(source, R.id.tvList, "field 'tvList'");
        target.tvList = finder.castView(view, R.id.tvList, "field 'tvList'");
        view = finder.findRequiredView(source, R.id.imgGrid, "field 'imgGrid'");
        target.imgGrid = finder.castView(view, R.id.imgGrid, "field 'imgGrid'");
        view = finder.findRequiredView(source, R.id.tvGrid, "field 'tvGrid'");
        target.tvGrid = finder.castView(view, R.id.tvGrid, "field 'tvGrid'");
        // The description names only the method, but a missing iv_back still fails binding even
        // though no field receives it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'door'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind are not removed here; only the field references are dropped.
        target.llList = null;
        target.llGrid = null;
        target.imgList = null;
        target.tvList = null;
        target.imgGrid = null;
        target.tvGrid = null;
    }
}
