/*
 * Connects MyReleaseActivity to its layout through Butter Knife. bind stores the tab containers,
 * labels and two marker views in the activity's fields. It also routes clicks on the two tab
 * containers and one further view to the activity's onClick through debouncing listeners. unbind
 * clears every stored field.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class MyReleaseActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.MyReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its description string when the layout lacks the view, so every view
    // here is required.
    view = finder.findRequiredView(source, 2131231331, "field 'llNew' and method 'onClick'");
    target.llNew = (LinearLayout) finder.castView(view, 2131231331, "field 'llNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231323, "field 'llHot' and method 'onClick'");
    target.llHot = (LinearLayout) finder.castView(view, 2131231323, "field 'llHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = (TextView) finder.castView(view, R.id.tvNew, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.tvHot, "field 'tvHot'");
    target.tvHot = (TextView) finder.castView(view, R.id.tvHot, "field 'tvHot'");
    view = finder.findRequiredView(source, R.id.tvGuarantee, "field 'tvGuarantee'");
    target.tvGuarantee = (TextView) finder.castView(view, R.id.tvGuarantee, "field 'tvGuarantee'");
    view = finder.findRequiredView(source, R.id.viewNew, "field 'viewNew'");
    // viewNew and viewHot are plain View fields, so they need no cast.
    target.viewNew = view;
    view = finder.findRequiredView(source, R.id.viewHot, "field 'viewHot'");
    target.viewHot = view;
    // This view is not stored. It only forwards clicks to onClick, which acts by the view's id.
    view = finder.findRequiredView(source, 2131231321, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llNew = null;
    target.llHot = null;
    target.tvNew = null;
    target.tvHot = null;
    target.tvGuarantee = null;
    target.viewNew = null;
    target.viewHot = null;
  }
}
