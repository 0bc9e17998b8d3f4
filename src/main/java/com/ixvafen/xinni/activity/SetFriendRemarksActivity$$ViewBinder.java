/*
 * Binds SetFriendRemarksActivity's username EditText when bound and clears it when unbound. No
 * click handlers are wired here.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import com.ixvafen.xinni.R;

public class SetFriendRemarksActivity$$ViewBinder<T extends SetFriendRemarksActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = finder.castView(view, R.id.username, "field 'username'");

    }

    @Override
    public void unbind(T target)
    {
        target.username = null;
    }
}
