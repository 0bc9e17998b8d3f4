/*
 * Connects four views of a SearchBusinessActivity layout to the matching fields and sends
 * debounced clicks on the send button to otherOnClick; unbind sets those fields back to null.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.ClearEditText;

public class SearchBusinessActivity$$ViewBinder<T extends SearchBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when its id is not in the source, so the layout must contain all
    // four ids; the text passed in names the field in that error.
    view = finder.findRequiredView(source, R.id.input_rl, "field 'input_rl'");
    target.input_rl = finder.castView(view, R.id.input_rl, "field 'input_rl'");
    view = finder.findRequiredView(source, R.id.btn_sendComment, "field 'btn_sendComment' and method 'otherOnClick'");
    target.btn_sendComment = finder.castView(view, R.id.btn_sendComment, "field 'btn_sendComment'");
    // Clicks on the send button reach otherOnClick through this listener until other code calls
    // setOnClickListener on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
  }

  @Override
  public void unbind(T target) {
    target.input_rl = null;
    target.btn_sendComment = null;
    target.et_comment = null;
    target.tv_img = null;
  }
}
