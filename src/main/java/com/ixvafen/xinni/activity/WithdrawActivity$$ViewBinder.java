/*
 * Wires the withdraw screen's views and click handlers into a WithdrawActivity after its layout is
 * inflated, and clears the view fields again on unbind. Each required view is looked up by id,
 * cast to its field's type and stored. Clicks on the withdraw button and the edit label both go to
 * door, which tells them apart by id. Clicks on the income-detail row go to button.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout and puts the quoted text in the
    // error, so every view looked up this way must exist.
    view = finder.findRequiredView(source, R.id.tvRemainMoney, "field 'tvRemainMoney'");
    target.tvRemainMoney = finder.castView(view, R.id.tvRemainMoney, "field 'tvRemainMoney'");
    view = finder.findRequiredView(source, R.id.et_code_name, "field 'etCodeName'");
    target.etCodeName = finder.castView(view, R.id.et_code_name, "field 'etCodeName'");
    view = finder.findRequiredView(source, R.id.et_code_card, "field 'etCodeCard'");
    target.etCodeCard = finder.castView(view, R.id.et_code_card, "field 'etCodeCard'");
    view = finder.findRequiredView(source, R.id.et_code_bank, "field 'etCodeBank'");
    target.etCodeBank = finder.castView(view, R.id.et_code_bank, "field 'etCodeBank'");
    view = finder.findRequiredView(source, R.id.et_code_phone, "field 'etCodePhone'");
    target.etCodePhone = finder.castView(view, R.id.et_code_phone, "field 'etCodePhone'");
    view = finder.findRequiredView(source, R.id.et_code_amount, "field 'et_code_amount'");
    target.et_code_amount = finder.castView(view, R.id.et_code_amount, "field 'et_code_amount'");
    view = finder.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'door'");
    target.tvWithdraw = finder.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'");
    // The debouncing listener ignores taps that follow too quickly, so a fast double tap does not
    // call door twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    // This row only gets a click handler; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.layout_income_detail, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvRemainMoney = null;
    target.etCodeName = null;
    target.etCodeCard = null;
    target.etCodeBank = null;
    target.etCodePhone = null;
    target.et_code_amount = null;
    target.tvWithdraw = null;
  }
}
