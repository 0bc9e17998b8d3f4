/*
 * Connects RedBagsActivity's layout views to its fields and to its click handler. bind looks up
 * each required id in the source and casts it into the matching target field. It gives the
 * bags_state, send_redbags and add_img views listeners that each call target.onViewClicked. unbind
 * only sets the six view fields back to null and leaves the listeners on the views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class RedBagsActivity$$ViewBinder<T extends RedBagsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the quoted description when an id is
   * missing, so that text tells which field or method binding broke. The single view variable is
   * reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_bagsnum, "field 'etBagsnum'");
    target.etBagsnum = finder.castView(view, R.id.et_bagsnum, "field 'etBagsnum'");
    // bags_state is both a field and a click target, so its description names both, and the
    // listener below goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.bags_state, "field 'bagsState' and method 'onViewClicked'");
    target.bagsState = finder.castView(view, R.id.bags_state, "field 'bagsState'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been processed, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.money_show, "field 'moneyShow'");
    target.moneyShow = finder.castView(view, R.id.money_show, "field 'moneyShow'");
    view = finder.findRequiredView(source, R.id.et_bagsdescribe, "field 'etBagsdescribe'");
    target.etBagsdescribe = finder.castView(view, R.id.et_bagsdescribe, "field 'etBagsdescribe'");
    view = finder.findRequiredView(source, R.id.bags_pic, "field 'bagsPic'");
    target.bagsPic = finder.castView(view, R.id.bags_pic, "field 'bagsPic'");
    // send_redbags and add_img are click-only: no field keeps them, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.send_redbags, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.add_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMoney = null;
    target.etBagsnum = null;
    target.bagsState = null;
    target.moneyShow = null;
    target.etBagsdescribe = null;
    target.bagsPic = null;
  }
}
