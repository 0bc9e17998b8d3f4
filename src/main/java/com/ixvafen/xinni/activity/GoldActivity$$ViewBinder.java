/*
 * Connects GoldActivity's views for ButterKnife: bind looks up each view by resource id in the
 * source, stores it in the matching activity field and attaches a debouncing click listener that
 * forwards to either onClick or chooseGold. unbind later clears those fields. bind has to run once
 * the layout is in place and before any field is read. The ids and handler names used here must
 * stay in step with the @Bind and @OnClick annotations in GoldActivity.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

/**
 * Bounding T by GoldActivity lets this binder serve subclasses too, because it only touches fields
 * and methods declared on GoldActivity.
 */
public class GoldActivity$$ViewBinder<T extends GoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the views in a fixed order. findRequiredView throws when an id is absent from the
   * layout, so a layout missing any of these views fails here and not later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target, not this
    // variable, so reassigning it does not redirect listeners created earlier.
    View view;
    // The description names both the field and the handler because this view needs both. It is
    // only used to build the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
    // castView casts to the field's declared type, TextView here. A layout element of an
    // incompatible type makes this call fail.
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the custom-amount field goes to chooseGold, not onClick, so it also selects the
    // typed-amount option.
    view = finder.findRequiredView(source, R.id.ed_other_money, "field 'ed_other_money' and method 'chooseGold'");
    target.ed_other_money = finder.castView(view, R.id.ed_other_money, "field 'ed_other_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGold(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRecharge, "field 'rlRecharge' and method 'onClick'");
    target.rlRecharge = finder.castView(view, R.id.rlRecharge, "field 'rlRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tier rows also route to chooseGold, which tells them apart by the id of the clicked
    // view passed as p0.
    view = finder.findRequiredView(source, R.id.ll_gold_one, "field 'll_gold_one' and method 'chooseGold'");
    target.ll_gold_one = finder.castView(view, R.id.ll_gold_one, "field 'll_gold_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGold(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold_two, "field 'll_gold_two' and method 'chooseGold'");
    target.ll_gold_two = finder.castView(view, R.id.ll_gold_two, "field 'll_gold_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGold(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold_three, "field 'll_gold_three' and method 'chooseGold'");
    target.ll_gold_three = finder.castView(view, R.id.ll_gold_three, "field 'll_gold_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGold(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold_four, "field 'll_gold_four' and method 'chooseGold'");
    target.ll_gold_four = finder.castView(view, R.id.ll_gold_four, "field 'll_gold_four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGold(p0);
      }
    });
    // The tier labels, balance and unit price are bound as fields only, with no listener here. The
    // activity fills their text later.
    view = finder.findRequiredView(source, R.id.tv_gold_one, "field 'tv_gold_one'");
    target.tv_gold_one = finder.castView(view, R.id.tv_gold_one, "field 'tv_gold_one'");
    view = finder.findRequiredView(source, R.id.tv_money_one, "field 'tv_money_one'");
    target.tv_money_one = finder.castView(view, R.id.tv_money_one, "field 'tv_money_one'");
    view = finder.findRequiredView(source, R.id.tv_gold_two, "field 'tv_gold_two'");
    target.tv_gold_two = finder.castView(view, R.id.tv_gold_two, "field 'tv_gold_two'");
    view = finder.findRequiredView(source, R.id.tv_money_two, "field 'tv_money_two'");
    target.tv_money_two = finder.castView(view, R.id.tv_money_two, "field 'tv_money_two'");
    view = finder.findRequiredView(source, R.id.tv_gold_three, "field 'tv_gold_three'");
    target.tv_gold_three = finder.castView(view, R.id.tv_gold_three, "field 'tv_gold_three'");
    view = finder.findRequiredView(source, R.id.tv_money_three, "field 'tv_money_three'");
    target.tv_money_three = finder.castView(view, R.id.tv_money_three, "field 'tv_money_three'");
    view = finder.findRequiredView(source, R.id.tv_gold_four, "field 'tv_gold_four'");
    target.tv_gold_four = finder.castView(view, R.id.tv_gold_four, "field 'tv_gold_four'");
    view = finder.findRequiredView(source, R.id.tv_money_four, "field 'tv_money_four'");
    target.tv_money_four = finder.castView(view, R.id.tv_money_four, "field 'tv_money_four'");
    // The balance gets no listener here. The activity attaches its own click handler to it in
    // initAllMembersView.
    view = finder.findRequiredView(source, R.id.tvGoldBalance, "field 'tvGoldBalance'");
    target.tvGoldBalance = finder.castView(view, R.id.tvGoldBalance, "field 'tvGoldBalance'");
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'tv_unit_price'");
    target.tv_unit_price = finder.castView(view, R.id.tv_unit_price, "field 'tv_unit_price'");
    // img_check is the agreement checkbox, and onClick toggles it.
    view = finder.findRequiredView(source, R.id.img_check, "field 'img_check' and method 'onClick'");
    target.img_check = finder.castView(view, R.id.img_check, "field 'img_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two payment-method indicators are fields only. Taps reach onClick through the rlAlipay
    // and rlWX rows bound below.
    view = finder.findRequiredView(source, R.id.img_check_Alipay, "field 'img_check_Alipay'");
    target.img_check_Alipay = finder.castView(view, R.id.img_check_Alipay, "field 'img_check_Alipay'");
    view = finder.findRequiredView(source, R.id.img_check_WX, "field 'img_check_WX'");
    target.img_check_WX = finder.castView(view, R.id.img_check_WX, "field 'img_check_WX'");
    // The four views from here on get a listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_rewardrules, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAlipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlWX, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding its views. The listeners
   * set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tv_protocol = null;
    target.tv_edit = null;
    target.ed_other_money = null;
    target.rlRecharge = null;
    target.ll_gold_one = null;
    target.ll_gold_two = null;
    target.ll_gold_three = null;
    target.ll_gold_four = null;
    target.tv_gold_one = null;
    target.tv_money_one = null;
    target.tv_gold_two = null;
    target.tv_money_two = null;
    target.tv_gold_three = null;
    target.tv_money_three = null;
    target.tv_gold_four = null;
    target.tv_money_four = null;
    target.tvGoldBalance = null;
    target.tv_unit_price = null;
    target.img_check = null;
    target.img_check_Alipay = null;
    target.img_check_WX = null;
  }
}
