/*
 * Connects a ReleaseGuaranteeActivity to its inflated layout. bind looks up each required view in
 * source through the ButterKnife Finder, casts it and stores it in the matching target field, then
 * attaches debouncing click listeners that forward to the activity's handler methods. unbind
 * clears the same thirteen view fields. bind has to run before the activity reads any of these
 * fields, and after unbind they read as null.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class ReleaseGuaranteeActivity$$ViewBinder<T extends ReleaseGuaranteeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for every lookup. findRequiredView fails with an
        // exception naming the quoted field or method when the id is absent, so a missing id stops
        // binding at that point.
        View view;
        view = finder.findRequiredView(source, R.id.tvGold, "field 'tvGold'");
        target.tvGold = (TextView) finder.castView(view, R.id.tvGold, "field 'tvGold'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        target.et_title = (EditText) finder.castView(view, R.id.et_title, "field 'et_title'");
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_details, "field 'et_details'");
        target.et_details = (ClearEditText) finder.castView(view, R.id.et_details, "field 'et_details'");
        view = finder.findRequiredView(source, R.id.tvTopType, "field 'tvTopType'");
        target.tvTopType = (TextView) finder.castView(view, R.id.tvTopType, "field 'tvTopType'");
        // The id tv_Address feeds the field tvAddress; the quoted text uses the field name so an
        // error message points at the Java field.
        view = finder.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_Address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvSupply, "field 'tvSupply'");
        target.tvSupply = (TextView) finder.castView(view, R.id.tvSupply, "field 'tvSupply'");
        view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
        target.tvLabel = (TextView) finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
        view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
        target.tvAreaName = (TextView) finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
        view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
        target.imgLogo = (ImageView) finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.gi_pics, "field 'gi_pics'");
        target.gi_pics = (LinearLayout) finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
        // The layout id recycler is stored in recyclerView, the video grid that initVedio sets up.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tvDayNum, "field 'tvDayNum'");
        target.tvDayNum = (TextView) finder.castView(view, R.id.tvDayNum, "field 'tvDayNum'");
        // tv_edit is not stored in any field here; it is only wired to door, which gets the
        // clicked view so it can switch on its id.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
        // DebouncingOnClickListener drops a rapid repeat click before doClick runs, so door is not
        // entered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.door(p0);
            }
        });
        // Five row ids share iv_sound_check: rlTop, rlSupply, rlLabel, rlLogo and rlDayNum. Each
        // gets its own listener, and the handler tells them apart by the id of the view passed in.
        view = finder.findRequiredView(source, R.id.rlTop, "method 'iv_sound_check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_sound_check(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlSupply, "method 'iv_sound_check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_sound_check(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlLabel, "method 'iv_sound_check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_sound_check(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlLogo, "method 'iv_sound_check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_sound_check(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlDayNum, "method 'iv_sound_check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_sound_check(p0);
            }
        });
        // rl_Address, llNowPlace and Img_select_pic take no arguments, so these listeners drop the
        // clicked view p0.
        view = finder.findRequiredView(source, R.id.rl_Address, "method 'rl_Address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_Address();
            }
        });
        view = finder.findRequiredView(source, R.id.llNowPlace, "method 'llNowPlace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llNowPlace();
            }
        });
        // imgPhoto is only a click target; no field holds it.
        view = finder.findRequiredView(source, R.id.imgPhoto, "method 'Img_select_pic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Img_select_pic();
            }
        });
    }

    /**
     * Only the view fields are nulled. The anonymous listeners capture target and stay attached to
     * their views, so they keep the activity reachable for as long as those views live.
     */
    @Override
    public void unbind(T target) {
        target.tvGold = null;
        target.et_title = null;
        target.etPhone = null;
        target.et_details = null;
        target.tvTopType = null;
        target.tvAddress = null;
        target.tvSupply = null;
        target.tvLabel = null;
        target.tvAreaName = null;
        target.imgLogo = null;
        target.gi_pics = null;
        target.recyclerView = null;
        target.tvDayNum = null;
    }
}
