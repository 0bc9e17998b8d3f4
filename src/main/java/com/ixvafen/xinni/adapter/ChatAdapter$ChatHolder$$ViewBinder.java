/*
 * Connects ChatHolder's three text view fields to views in the chat item layout by id in bind.
 * Each is looked up as optional, so a missing view leaves null. unbind sets all three back to
 * null.
 */
package com.ixvafen.xinni.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

// Generated code from Butter Knife. Do not modify!
public class ChatAdapter$ChatHolder$$ViewBinder<T extends ChatAdapter.ChatHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_job_address, null);
    target.tv_job_address = finder.castView(view, R.id.tv_job_address, "field 'tv_job_address'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_job_address = null;
    target.tv_time = null;
  }
}
