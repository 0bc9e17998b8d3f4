/*
 * Binds the profile screen's widgets to the activity's fields and routes taps on its rows to the
 * activity's handler methods. bind() looks up each view by id in the source and casts it to the
 * field's widget type before assigning it. For clickable rows it also attaches a debouncing
 * listener that calls one activity method. unbind() clears the same fields afterwards so the
 * activity no longer holds the views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class OwnInfoActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.OwnInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view, so every setOnClickListener applies to the view looked up
   * just before it. A missing id makes findRequiredView fail, and the quoted text names the field
   * or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_own_avatar, "field 'iv_own_avatar'");
    target.iv_own_avatar = (ImageView) finder.castView(view, R.id.iv_own_avatar, "field 'iv_own_avatar'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.tv_NicName, "field 'tv_NicName'");
    target.tv_NicName = (TextView) finder.castView(view, R.id.tv_NicName, "field 'tv_NicName'");
    // The description names both a field and a method because this one row is stored on the target
    // and also dispatches clicks.
    view = finder.findRequiredView(source, R.id.rl_NicName, "field 'rl_NicName' and method 'rl_NicName'");
    target.rl_NicName = (RelativeLayout) finder.castView(view, R.id.rl_NicName, "field 'rl_NicName'");
    // DebouncingOnClickListener drops a repeat tap that arrives right after the first, so the
    // handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_NicName();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Id, "field 'tvId'");
    target.tvId = (TextView) finder.castView(view, R.id.tv_Id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.rl_Id, "field 'rlId'");
    target.rlId = (RelativeLayout) finder.castView(view, R.id.rl_Id, "field 'rlId'");
    view = finder.findRequiredView(source, R.id.img_OrCodePath, "field 'imgOrCodePath'");
    target.imgOrCodePath = (ImageView) finder.castView(view, R.id.img_OrCodePath, "field 'imgOrCodePath'");
    view = finder.findRequiredView(source, R.id.rl_OrCodePath, "field 'rlOrCodePath' and method 'rl_OrCodePath'");
    target.rlOrCodePath = (RelativeLayout) finder.castView(view, R.id.rl_OrCodePath, "field 'rlOrCodePath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_OrCodePath();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_Address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_Address, "field 'rlAddress' and method 'rl_Address'");
    target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_Address, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_Address();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Sexual, "field 'tvSexual'");
    target.tvSexual = (TextView) finder.castView(view, R.id.tv_Sexual, "field 'tvSexual'");
    view = finder.findRequiredView(source, R.id.rl_Sexual, "field 'rlSexual' and method 'rl_Sexual'");
    target.rlSexual = (RelativeLayout) finder.castView(view, R.id.rl_Sexual, "field 'rlSexual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_Sexual();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ProfessionName, "field 'tvProfessionName'");
    target.tvProfessionName = (TextView) finder.castView(view, R.id.tv_ProfessionName, "field 'tvProfessionName'");
    view = finder.findRequiredView(source, R.id.rl_ProfessionName, "field 'rlProfessionName' and method 'rl_ProfessionName'");
    target.rlProfessionName = (RelativeLayout) finder.castView(view, R.id.rl_ProfessionName, "field 'rlProfessionName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_ProfessionName();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_SpecificSign, "field 'tvSpecificSign'");
    target.tvSpecificSign = (TextView) finder.castView(view, R.id.tv_SpecificSign, "field 'tvSpecificSign'");
    view = finder.findRequiredView(source, R.id.rl_SpecificSign, "field 'rlSpecificSign' and method 'rl_SpecificSign'");
    target.rlSpecificSign = (RelativeLayout) finder.castView(view, R.id.rl_SpecificSign, "field 'rlSpecificSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_SpecificSign();
      }
    });
    // The avatar picker opens from a tap on the rl_avatar row. This binder attaches no click
    // listener to the iv_own_avatar image itself.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rl_avatar' and method 'iv_own_avatar'");
    target.rl_avatar = (RelativeLayout) finder.castView(view, R.id.rl_avatar, "field 'rl_avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.iv_own_avatar();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_real, "field 'rl_real' and method 'onclick'");
    target.rl_real = (RelativeLayout) finder.castView(view, R.id.rl_real, "field 'rl_real'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only this handler gets the tapped view, because onclick switches on the view's id.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real, "field 'tv_real'");
    target.tv_real = (TextView) finder.castView(view, R.id.tv_real, "field 'tv_real'");
  }

  /**
   * Nulls the same 19 fields that bind assigned, so the activity holds no view references once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.iv_own_avatar = null;
    target.tv_edit = null;
    target.tv_NicName = null;
    target.rl_NicName = null;
    target.tvId = null;
    target.rlId = null;
    target.imgOrCodePath = null;
    target.rlOrCodePath = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvSexual = null;
    target.rlSexual = null;
    target.tvProfessionName = null;
    target.rlProfessionName = null;
    target.tvSpecificSign = null;
    target.rlSpecificSign = null;
    target.rl_avatar = null;
    target.rl_real = null;
    target.tv_real = null;
  }
}
