/*
 * Binds BuyMemberActivity's three membership option layouts to its fields and routes clicks on
 * them, and on the buy button, to its member method. bind finds each required view by id in
 * source, casts the three option layouts into their fields, and attaches a debouncing listener to
 * all four views. unbind clears the three fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class BuyMemberActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.BuyMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If ll_buymember_one is missing from the layout, findRequiredView throws, and its message
    // names both the field and the member method.
    view = finder.findRequiredView(source, R.id.ll_buymember_one, "field 'll_buymember_one' and method 'member'");
    target.ll_buymember_one = (LinearLayout) finder.castView(view, R.id.ll_buymember_one, "field 'll_buymember_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
    // The second and third options are wired the same way, and member tells the four views apart
    // by id.
    view = finder.findRequiredView(source, R.id.ll_buymember_two, "field 'll_buymember_two' and method 'member'");
    target.ll_buymember_two = (LinearLayout) finder.castView(view, R.id.ll_buymember_two, "field 'll_buymember_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buymember_three, "field 'll_buymember_three' and method 'member'");
    target.ll_buymember_three = (LinearLayout) finder.castView(view, R.id.ll_buymember_three, "field 'll_buymember_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
    // img_buynow gets only a click listener and no field, so its description names only the
    // method.
    view = finder.findRequiredView(source, R.id.img_buynow, "method 'member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The buy button has no field, so there is nothing to clear for it.
    target.ll_buymember_one = null;
    target.ll_buymember_two = null;
    target.ll_buymember_three = null;
  }
}
