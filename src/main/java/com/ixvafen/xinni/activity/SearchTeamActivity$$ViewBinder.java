/*
 * Routes clicks on SearchTeamActivity's tv_edit view to door through a debouncing listener. No
 * fields are bound, so unbind has nothing to clear.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import com.ixvafen.xinni.R;

public class SearchTeamActivity$$ViewBinder<T extends SearchTeamActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });

    }

    @Override
    public void unbind(T target)
    {
    }
}
