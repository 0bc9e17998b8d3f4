/*
 * Fills the six view fields of WalletListAdapter.VHolder by looking up each id in the source view:
 * the avatar image, name, gender image, number and length texts, and the row layout. Unbind clears
 * the same six fields so the holder keeps no view references.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class WalletListAdapter$VHolder$$ViewBinder<T extends WalletListAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is optional, so an id missing from the layout leaves that field null
        // instead of throwing. Code that uses these fields must allow for absent views.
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

    /**
     * Unbind must null exactly the fields that bind sets. A new bound field needs a line in both
     * methods.
     */
    @Override
    public void unbind(T target) {
        target.aiUserimg = null;
        target.aiUsername = null;
        target.gender = null;
        target.aiUsernumber = null;
        target.aiLength = null;
        target.aiUser = null;
    }
}
