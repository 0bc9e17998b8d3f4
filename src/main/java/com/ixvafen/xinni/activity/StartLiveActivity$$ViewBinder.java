/*
 * Binds the start-live screen's views to the fields of a StartLiveActivity and routes its clicks,
 * in a form that ButterKnife loads and calls for that activity. bind looks up each view by layout
 * id, casts it to the field's declared type and stores it on the target, then gives clickable
 * views a listener that forwards to the single target.onClick(View). unbind clears those same
 * fields afterwards. The ids, field names and the set of click ids here must stay in step with the
 * @Bind and @OnClick annotations in StartLiveActivity.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.TagFlowLayout;

/**
 * Generic over T so the same binder also works for subclasses of StartLiveActivity; everything it
 * touches is a field or method of that activity.
 */
public class StartLiveActivity$$ViewBinder<T extends StartLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, so source can be the activity or a view; the description
   * string is only used in the error raised when a required id is missing or has the wrong view
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be set right after its own
    // findRequiredView and before view is reassigned.
    View view;
    // findRequiredView fails at once instead of returning null, so a layout without txtAddress
    // stops binding here rather than leaving a null field to fail later.
    view = (View) finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    // castView turns a wrong widget type in the layout into a binding error that names the field,
    // rather than a bare ClassCastException.
    target.txtAddress = (TextView) finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = (View) finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txtName, "field 'txtName'");
    view = (View) finder.findRequiredView(source, R.id.txtId, "field 'txtId'");
    target.txtId = (TextView) finder.castView(view, R.id.txtId, "field 'txtId'");
    // A view that is both a field and a click target is looked up once, and that same View object
    // receives the listener below.
    view = (View) finder.findRequiredView(source, R.id.imgChangeCamera, "field 'imgChangeCamera' and method 'onClick'");
    target.imgChangeCamera = (ImageView) finder.castView(view, R.id.imgChangeCamera, "field 'imgChangeCamera'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not run onClick twice, for example starting two live screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, which tells the views apart by getId(), so a new
        // click id needs both a listener here and a case in that switch.
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = (ImageView) finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = (View) finder.findRequiredView(source, R.id.txtChooseClassify, "field 'txtChooseClassify'");
    target.txtChooseClassify = (TextView) finder.castView(view, R.id.txtChooseClassify, "field 'txtChooseClassify'");
    view = (View) finder.findRequiredView(source, R.id.llChooseClassify, "field 'llChooseClassify' and method 'onClick'");
    target.llChooseClassify = (LinearLayout) finder.castView(view, R.id.llChooseClassify, "field 'llChooseClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgAddTag, "field 'imgAddTag' and method 'onClick'");
    target.imgAddTag = (ImageView) finder.castView(view, R.id.imgAddTag, "field 'imgAddTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // main_rl is stored in the field mainRl; the description string keeps the Java field name, not
    // the id.
    view = (View) finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = (TagFlowLayout) finder.castView(view, R.id.main_rl, "field 'mainRl'");
    view = (View) finder.findRequiredView(source, R.id.imgCamera, "field 'imgCamera' and method 'onClick'");
    target.imgCamera = (ImageView) finder.castView(view, R.id.imgCamera, "field 'imgCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgVoice, "field 'imgVoice' and method 'onClick'");
    target.imgVoice = (ImageView) finder.castView(view, R.id.imgVoice, "field 'imgVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llGoToCertify, "field 'llGoToCertify'");
    target.llGoToCertify = (LinearLayout) finder.castView(view, R.id.llGoToCertify, "field 'llGoToCertify'");
    // llGoToCertify is only a field, while the underlined txtGoToCertify inside it is what takes
    // the click.
    view = (View) finder.findRequiredView(source, R.id.txtGoToCertify, "field 'txtGoToCertify' and method 'onClick'");
    target.txtGoToCertify = (TextView) finder.castView(view, R.id.txtGoToCertify, "field 'txtGoToCertify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtStartLive, "field 'txtStartLive' and method 'onClick'");
    target.txtStartLive = (TextView) finder.castView(view, R.id.txtStartLive, "field 'txtStartLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvTags, "field 'tvTags'");
    target.tvTags = (TextView) finder.castView(view, R.id.tvTags, "field 'tvTags'");
    view = (View) finder.findRequiredView(source, R.id.tv_claim, "field 'tv_claim'");
    target.tv_claim = (TextView) finder.castView(view, R.id.tv_claim, "field 'tv_claim'");
    view = (View) finder.findRequiredView(source, R.id.imgAddLiveImage, "field 'imgAddLiveImage' and method 'onClick'");
    target.imgAddLiveImage = (ImageView) finder.castView(view, R.id.imgAddLiveImage, "field 'imgAddLiveImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flAddLiveImage, "field 'flAddLiveImage'");
    target.flAddLiveImage = (FrameLayout) finder.castView(view, R.id.flAddLiveImage, "field 'flAddLiveImage'");
    view = (View) finder.findRequiredView(source, R.id.llAddLiveImage, "field 'llAddLiveImage'");
    target.llAddLiveImage = (LinearLayout) finder.castView(view, R.id.llAddLiveImage, "field 'llAddLiveImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    // rl_claim, rl_start_time and rl_end_time are click targets with no field, so nothing for them
    // is cleared in unbind.
    view = (View) finder.findRequiredView(source, R.id.rl_claim, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // All 22 fields bound above are set back to null, in the same order, so the activity holds no
    // views after unbinding.
    target.txtAddress = null;
    target.txtName = null;
    target.txtId = null;
    target.imgChangeCamera = null;
    target.imgClose = null;
    target.etTitle = null;
    target.txtChooseClassify = null;
    target.llChooseClassify = null;
    target.imgAddTag = null;
    target.mainRl = null;
    target.imgCamera = null;
    target.imgVoice = null;
    target.llGoToCertify = null;
    target.txtGoToCertify = null;
    target.txtStartLive = null;
    target.tvTags = null;
    target.tv_claim = null;
    target.imgAddLiveImage = null;
    target.flAddLiveImage = null;
    target.llAddLiveImage = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
  }
}
