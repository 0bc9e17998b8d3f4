/*
 * Looks up seven views of a UserEndLiveActivity by id and stores each one in the field of the same
 * name. imgClose, txtAttention and txtBack also get debounced click listeners that call the
 * activity's onClick. findRequiredView fails when an id is absent, so the layout must hold all
 * seven ids. unbind sets each of the seven fields back to null so the activity keeps no view
 * references after unbinding.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.GridViewForListView;

public class UserEndLiveActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.UserEndLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener; the quoted text names the field and
    // method in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    // castView converts the found View to the field's declared type, an ImageView here.
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtLiveNums, "field 'txtLiveNums'");
    target.txtLiveNums = finder.castView(view, R.id.txtLiveNums, "field 'txtLiveNums'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    // gridview is cast to GridViewForListView and gets no click listener.
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.txtAttention, "field 'txtAttention' and method 'onClick'");
    target.txtAttention = finder.castView(view, R.id.txtAttention, "field 'txtAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBack, "field 'txtBack' and method 'onClick'");
    target.txtBack = finder.castView(view, R.id.txtBack, "field 'txtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.imgClose = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtLiveNums = null;
    target.gridview = null;
    target.txtAttention = null;
    target.txtBack = null;
  }
}
