/*
 * Binds the image view to the activity's ivImg field and sends debounced clicks on the llBaidu row
 * to button, passing the clicked view. unbind clears ivImg so the activity no longer holds the
 * view.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class CommonlyUsedActivity$$ViewBinder<T extends CommonlyUsedActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.llBaidu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
  }
}
