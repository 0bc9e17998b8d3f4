/*
 * Connects a SearchGuaranteeActivity's views to its fields and click handlers, and releases them
 * again. bind looks up each view by id through the finder and casts it to the field's type. The
 * back, col and img views get a click listener that calls door, and the send button gets one that
 * calls otherOnClick. unbind sets the same seven fields to null, so the activity keeps no view
 * references after it is unbound.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import com.ixvafen.xinni.R;

public class SearchGuaranteeActivity$$ViewBinder<T extends SearchGuaranteeActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails when the layout has no view with this id. The string names the
        // field and method, and that text goes into the failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'door'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap calls door only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
        target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");

        view = (View) finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'door'");
        target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'door'");
        target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.input_rl, "field 'input_rl'");
        target.input_rl = finder.castView(view, R.id.input_rl, "field 'input_rl'");

        // SearchGuaranteeActivity later replaces this listener in showReplyInput and
        // onCommentClick, so a send only goes through otherOnClick via this binding until the
        // first of those calls.
        view = (View) finder.findRequiredView(source, R.id.btn_sendComment, "field 'btn_sendComment' and method 'otherOnClick'");
        target.btn_sendComment = finder.castView(view, R.id.btn_sendComment, "field 'btn_sendComment'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherOnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
        target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");

    }

    @Override
    public void unbind(T target)
    {
        // Each field assigned in bind is cleared here, so the two lists must stay in step when a
        // binding is added.
        target.iv_back = null;
        target.tv_head = null;
        target.iv_col = null;
        target.tv_img = null;
        target.input_rl = null;
        target.btn_sendComment = null;
        target.et_comment = null;
    }
}
