/*
 * Binds the six search option rows, the keyword field and the back image into SearchActivity. Each
 * of the six rows is stored in its field and also gets a debounced click listener that forwards to
 * button. All six therefore share one handler, which tells them apart by view id. f_phone and
 * img_back are only stored. unbind nulls all eight fields, releasing the activity's references to
 * those views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is cast into llLive and also given the listener. The description string only
    // appears in the error raised when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.llLive, "field 'llLive' and method 'button'");
    target.llLive = finder.castView(view, R.id.llLive, "field 'llLive'");
    // DebouncingOnClickListener drops rapid repeat clicks, then calls button with the clicked row,
    // so the handler can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llDongtai, "field 'llDongtai' and method 'button'");
    target.llDongtai = finder.castView(view, R.id.llDongtai, "field 'llDongtai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llShangQuan, "field 'llShangQuan' and method 'button'");
    target.llShangQuan = finder.castView(view, R.id.llShangQuan, "field 'llShangQuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llFriend, "field 'llFriend' and method 'button'");
    target.llFriend = finder.castView(view, R.id.llFriend, "field 'llFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llTeam, "field 'llTeam' and method 'button'");
    target.llTeam = finder.castView(view, R.id.llTeam, "field 'llTeam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llJiaoYi, "field 'llJiaoYi' and method 'button'");
    target.llJiaoYi = finder.castView(view, R.id.llJiaoYi, "field 'llJiaoYi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    // f_phone and img_back get no listener here. SearchActivity reads f_phone's text and sets
    // img_back's click handler itself.
    view = finder.findRequiredView(source, R.id.f_phone, "field 'f_phone'");
    target.f_phone = finder.castView(view, R.id.f_phone, "field 'f_phone'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so any access after unbind sees null.
    target.llLive = null;
    target.llDongtai = null;
    target.llShangQuan = null;
    target.llFriend = null;
    target.llTeam = null;
    target.llJiaoYi = null;
    target.f_phone = null;
    target.img_back = null;
  }
}
