/*
 * Connects MyLiveActivity to its layout through Butter Knife. bind looks up each required view in
 * the source and stores the list, grid and label views in the activity's fields. It also wraps
 * click handling in debouncing listeners that forward to the activity's onClick or door methods.
 * unbind later clears the stored view fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class MyLiveActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.MyLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string if the layout lacks this view, so binding
    // stops here. The same view object gets both the field and the onClick listener.
    view = finder.findRequiredView(source, 2131231320, "field 'llList' and method 'onClick'");
    target.llList = (LinearLayout) finder.castView(view, 2131231320, "field 'llList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131231325, "field 'llGrid' and method 'onClick'");
    target.llGrid = (LinearLayout) finder.castView(view, 2131231325, "field 'llGrid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvList, "field 'tvList'");
    target.tvList = (TextView) finder.castView(view, R.id.tvList, "field 'tvList'");
    view = finder.findRequiredView(source, R.id.tvGrid, "field 'tvGrid'");
    target.tvGrid = (TextView) finder.castView(view, R.id.tvGrid, "field 'tvGrid'");
    // This view and the next are not stored. They only route clicks to door, which picks its
    // action by view id.
    view = finder.findRequiredView(source, 2131231219, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232173, "method 'door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the bound views.
    target.llList = null;
    target.llGrid = null;
    target.tvList = null;
    target.tvGrid = null;
  }
}
