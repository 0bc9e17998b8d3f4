/*
 * Connects FriendHolder's avatar, name, job-address and button fields to the views with matching
 * ids in a row, and clears them on unbind. Each lookup is optional: a layout lacking one of these
 * ids still binds, and only that field is left null. The quoted names label the error castView
 * raises when a found view is not of the field's type.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class RecommendFriendAdapter$FriendHolder$$ViewBinder<T extends RecommendFriendAdapter.FriendHolder>  implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findOptionalView(source, R.id.iv_avatar, null);
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findOptionalView(source, R.id.tv_job_address, null);
        target.tv_job_address = finder.castView(view, R.id.tv_job_address, "field 'tv_job_address'");
        view = finder.findOptionalView(source, R.id.tv_btn, null);
        target.tv_btn = finder.castView(view, R.id.tv_btn, "field 'tv_btn'");

    }

    @Override
    public void unbind(T target) {

        // Clearing all four fields keeps the holder from holding the row's views after unbind.
        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_job_address = null;
        target.tv_btn = null;

    }
}
