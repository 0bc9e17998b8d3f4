/*
 * Binds NewFriendDetailActivity's eight view fields and two click targets from the layout. Each
 * view is looked up with findRequiredView, which fails with the given description if the id is
 * missing, and is then cast to the field's type. tv_agree_apply is both a field and a click
 * target, while img_QRcode is only a click target. Both clicks go through debouncing listeners
 * into onClick, which dispatches by view id.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class NewFriendDetailActivity$$ViewBinder<T extends NewFriendDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.ivPhotoPath, "field 'ivPhotoPath'");
        target.ivPhotoPath = (ImageView) finder.castView(view, R.id.ivPhotoPath, "field 'ivPhotoPath'");
        View view2 = (View) finder.findRequiredView(source, R.id.tvNicName, "field 'tvNicName'");
        target.tvNicName = (TextView) finder.castView(view2, R.id.tvNicName, "field 'tvNicName'");
        View view3 = (View) finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
        target.tvId = (TextView) finder.castView(view3, R.id.tvId, "field 'tvId'");
        View view4 = (View) finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
        target.tvAreaName = (TextView) finder.castView(view4, R.id.tvAreaName, "field 'tvAreaName'");
        View view5 = (View) finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = (TextView) finder.castView(view5, R.id.tvDescription, "field 'tvDescription'");
        View view6 = (View) finder.findRequiredView(source, R.id.tvProfessionName, "field 'tvProfessionName'");
        target.tvProfessionName = (TextView) finder.castView(view6, R.id.tvProfessionName, "field 'tvProfessionName'");
        View view7 = (View) finder.findRequiredView(source, R.id.tvSpecificSign, "field 'tvSpecificSign'");
        target.tvSpecificSign = (TextView) finder.castView(view7, R.id.tvSpecificSign, "field 'tvSpecificSign'");
        // The description names both the field and the method, so a missing id reports both uses.
        View view8 = (View) finder.findRequiredView(source, R.id.tv_agree_apply, "field 'tvAgreeApply' and method 'onClick'");
        target.tvAgreeApply = (TextView) finder.castView(view8, R.id.tv_agree_apply, "field 'tvAgreeApply'");
        // Debouncing drops rapid repeat taps, so a quick double tap on the accept button calls
        // onClick once.
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No field is kept for img_QRcode, so unbind has nothing to clear for it.
        View view9 = (View) finder.findRequiredView(source, R.id.img_QRcode, "method 'onClick'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the view fields; the click listeners stay attached to the views.
        target.ivPhotoPath = null;
        target.tvNicName = null;
        target.tvId = null;
        target.tvAreaName = null;
        target.tvDescription = null;
        target.tvProfessionName = null;
        target.tvSpecificSign = null;
        target.tvAgreeApply = null;
    }
}
