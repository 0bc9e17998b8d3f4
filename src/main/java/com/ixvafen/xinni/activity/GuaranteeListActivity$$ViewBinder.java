/*
 * Binds GuaranteeListActivity's views to its fields and click handlers once its layout exists, and
 * clears those fields on unbind. Each view is looked up by id through the finder, and the
 * description string names the field or method that needs it, so a missing view fails with a
 * message naming it. Clicks pass through debouncing listeners into otherOnClick, button and door;
 * the two tab views share button.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class GuaranteeListActivity$$ViewBinder<T extends GuaranteeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_rl, "field 'input_rl'");
    target.input_rl = finder.castView(view, R.id.input_rl, "field 'input_rl'");
    // btn_sendComment gets both the field and the otherOnClick listener; the activity later
    // replaces this listener with setOnClickListener, so this is only the starting handler.
    view = finder.findRequiredView(source, R.id.btn_sendComment, "field 'btn_sendComment' and method 'otherOnClick'");
    target.btn_sendComment = finder.castView(view, R.id.btn_sendComment, "field 'btn_sendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.tvSupplyBusiness, "field 'tvSupplyBusiness' and method 'button'");
    target.tvSupplyBusiness = finder.castView(view, R.id.tvSupplyBusiness, "field 'tvSupplyBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuyingLeads, "field 'tvBuyingLeads' and method 'button'");
    target.tvBuyingLeads = finder.castView(view, R.id.tvBuyingLeads, "field 'tvBuyingLeads'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // tv_img is looked up only for its click handler and is kept in no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_img, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the listeners set in bind
    // stay on the views.
    target.input_rl = null;
    target.btn_sendComment = null;
    target.et_comment = null;
    target.tvSupplyBusiness = null;
    target.tvBuyingLeads = null;
  }
}
