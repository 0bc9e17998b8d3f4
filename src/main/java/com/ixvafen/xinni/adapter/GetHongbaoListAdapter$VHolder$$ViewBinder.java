/*
 * Looks up the six row views of a GetHongbaoListAdapter.VHolder in the given source and stores
 * them on the holder. unbind sets the same six fields back to null so the holder stops referring
 * to the views.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class GetHongbaoListAdapter$VHolder$$ViewBinder<T extends GetHongbaoListAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is optional, so an id absent from the row layout leaves its field null.
        // castView still checks the found view's type against the field and names the field if it
        // does not match.
        view = finder.findOptionalView(source, R.id.ai_userimg, null);
        target.aiUserimg = finder.castView(view, R.id.ai_userimg, "field 'aiUserimg'");
        view = finder.findOptionalView(source, R.id.ai_username, null);
        target.aiUsername = finder.castView(view, R.id.ai_username, "field 'aiUsername'");
        view = finder.findOptionalView(source, R.id.gender, null);
        target.gender = finder.castView(view, R.id.gender, "field 'gender'");
        view = finder.findOptionalView(source, R.id.ai_usernumber, null);
        target.aiUsernumber = finder.castView(view, R.id.ai_usernumber, "field 'aiUsernumber'");
        view = finder.findOptionalView(source, R.id.ai_length, null);
        target.aiLength = finder.castView(view, R.id.ai_length, "field 'aiLength'");
        view = finder.findOptionalView(source, R.id.ai_user, null);
        target.aiUser = finder.castView(view, R.id.ai_user, "field 'aiUser'");
    }

    @Override public void unbind(T target) {
        target.aiUserimg = null;
        target.aiUsername = null;
        target.gender = null;
        target.aiUsernumber = null;
        target.aiLength = null;
        target.aiUser = null;
    }
}
