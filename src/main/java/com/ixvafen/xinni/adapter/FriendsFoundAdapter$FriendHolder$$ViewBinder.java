/*
 * Copies the FriendHolder row views out of the row into the holder's fields and clears them again.
 * bind fills the six fields from the source view, and unbind sets the same six back to null so the
 * holder stops referring to those views.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class FriendsFoundAdapter$FriendHolder$$ViewBinder<T extends FriendsFoundAdapter.FriendHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes null because every field is optional, so an id missing from the
        // layout leaves its field null instead of throwing. A view of the wrong class still makes
        // castView fail, and the quoted field name goes into the message.
        view = finder.findOptionalView(source, R.id.iv_avatar, null);
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findOptionalView(source, R.id.tv_phone, null);
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findOptionalView(source, R.id.ai_agree, null);
        target.ai_agree = finder.castView(view, R.id.ai_agree, "field 'ai_agree'");
        view = finder.findOptionalView(source, R.id.ai_share, null);
        target.ai_share = finder.castView(view, R.id.ai_share, "field 'ai_share'");
        view = finder.findOptionalView(source, R.id.ai_unagree, null);
        target.ai_unagree = finder.castView(view, R.id.ai_unagree, "field 'ai_unagree'");
    }

    @Override public void unbind(T target) {
        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.ai_agree = null;
        target.ai_share = null;
        target.ai_unagree = null;
    }
}
