/*
 * Binds the single text view tvContent of the recharge protocol screen and sets it back to null on
 * unbind; findRequiredView fails if the layout lacks that id.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class RechargeProtocolActivity$$ViewBinder<T extends RechargeProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
