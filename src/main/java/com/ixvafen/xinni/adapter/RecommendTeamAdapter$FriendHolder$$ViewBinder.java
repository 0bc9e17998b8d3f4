/*
 * Connects RecommendTeamAdapter's FriendHolder fields for avatar, name, description text and
 * button to the views with matching ids, and clears them on unbind. Each lookup allows the id to
 * be absent, leaving that field null. The quoted names label the error castView raises when a
 * found view is not of the field's declared type.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class RecommendTeamAdapter$FriendHolder$$ViewBinder<T extends RecommendTeamAdapter.FriendHolder>  implements ButterKnife.ViewBinder<T> {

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

        // Clearing the fields lets the row's views be released after unbind.
        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_job_address = null;
        target.tv_btn = null;

    }
}
