/*
 * Connects GroupActivity's annotated fields and click handlers to the views of an inflated layout.
 * bind looks up each id through the Finder and casts the view into the matching field of target.
 * Clicks on iv_back, iv_col and tv_img go to door, and clicks on btn_sendComment go to
 * otherOnClick. unbind clears the seven view fields but leaves the listeners set in bind in place.
 * bind must run before the activity touches any of these fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class GroupActivity$$ViewBinder<T extends GroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field and method when the
        // layout lacks the id, so all seven ids must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'door'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener filters a rapid repeat click before forwarding to door. The
        // clicked view itself is passed on, so door can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
        target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
        view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'door'");
        target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'door'");
        target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.input_rl, "field 'input_rl'");
        target.input_rl = finder.castView(view, R.id.input_rl, "field 'input_rl'");
        // The send button starts out wired to otherOnClick, but GroupActivity later replaces this
        // listener with setOnClickListener. This wiring therefore only holds until a comment or
        // reply input is first opened.
        view = finder.findRequiredView(source, R.id.btn_sendComment, "field 'btn_sendComment' and method 'otherOnClick'");
        target.btn_sendComment = finder.castView(view, R.id.btn_sendComment, "field 'btn_sendComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
        target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the views and their click listeners are left
        // untouched.
        target.iv_back = null;
        target.tv_head = null;
        target.iv_col = null;
        target.tv_img = null;
        target.input_rl = null;
        target.btn_sendComment = null;
        target.et_comment = null;
    }
}
