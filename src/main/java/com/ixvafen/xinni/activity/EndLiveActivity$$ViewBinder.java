/*
 * Connects an EndLiveActivity to its layout. bind looks up each required view in the source by
 * resource id, casts it into the matching target field, and attaches debounced click listeners to
 * imgClose, txtShare and txtBack. All three listeners forward to the one target.onClick method.
 * unbind clears the same ten fields that bind fills.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class EndLiveActivity$$ViewBinder<T extends EndLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for each lookup in turn. Each description string names
    // the field or method, and it goes into the error ButterKnife raises when a required id is
    // absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    // DebouncingOnClickListener collapses a rapid burst of clicks into one doClick call, so a
    // double tap on close cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // imgHead and the text views after it are only stored into fields; they get no listener.
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtId, "field 'txtId'");
    target.txtId = finder.castView(view, R.id.txtId, "field 'txtId'");
    view = finder.findRequiredView(source, R.id.txtLiveNums, "field 'txtLiveNums'");
    target.txtLiveNums = finder.castView(view, R.id.txtLiveNums, "field 'txtLiveNums'");
    view = finder.findRequiredView(source, R.id.txtCoinNums, "field 'txtCoinNums'");
    target.txtCoinNums = finder.castView(view, R.id.txtCoinNums, "field 'txtCoinNums'");
    view = finder.findRequiredView(source, R.id.txtFocusNums, "field 'txtFocusNums'");
    target.txtFocusNums = finder.castView(view, R.id.txtFocusNums, "field 'txtFocusNums'");
    view = finder.findRequiredView(source, R.id.txtLiveTime, "field 'txtLiveTime'");
    target.txtLiveTime = finder.castView(view, R.id.txtLiveTime, "field 'txtLiveTime'");
    // txtShare and txtBack reach the same onClick as imgClose, and the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'onClick'");
    target.txtShare = finder.castView(view, R.id.txtShare, "field 'txtShare'");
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

  /**
   * Only fields are nulled; the listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgClose = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtId = null;
    target.txtLiveNums = null;
    target.txtCoinNums = null;
    target.txtFocusNums = null;
    target.txtLiveTime = null;
    target.txtShare = null;
    target.txtBack = null;
  }
}
