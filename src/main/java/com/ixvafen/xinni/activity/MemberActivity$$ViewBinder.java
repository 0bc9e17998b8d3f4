/*
 * Connects MemberActivity's fields to views in the inflated layout, and routes clicks on the four
 * tier labels and the recharge row into target.member. unbind clears the same fields again. Each
 * lookup is required, so bind needs a layout that contains every id used here.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.xinni.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field or method in the error raised when the id is not
    // found in the layout.
    view = finder.findRequiredView(source, R.id.view_ordinary, "field 'view_ordinary'");
    target.view_ordinary = view;
    view = finder.findRequiredView(source, R.id.view_gold, "field 'view_gold'");
    target.view_gold = view;
    view = finder.findRequiredView(source, R.id.view_platinum, "field 'view_platinum'");
    target.view_platinum = view;
    view = finder.findRequiredView(source, R.id.view_diamond, "field 'view_diamond'");
    target.view_diamond = view;
    // The four tier labels serve as both a field and a click source, so each is cast for its field
    // and then given a listener. They all share target.member with rlRecharge, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_ordinary, "field 'tv_ordinary' and method 'member'");
    target.tv_ordinary = finder.castView(view, R.id.tv_ordinary, "field 'tv_ordinary'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls member only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tv_gold' and method 'member'");
    target.tv_gold = finder.castView(view, R.id.tv_gold, "field 'tv_gold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_platinum, "field 'tv_platinum' and method 'member'");
    target.tv_platinum = finder.castView(view, R.id.tv_platinum, "field 'tv_platinum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tv_diamond' and method 'member'");
    target.tv_diamond = finder.castView(view, R.id.tv_diamond, "field 'tv_diamond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.member(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_diamond, "field 'll_diamond'");
    target.ll_diamond = finder.castView(view, R.id.ll_diamond, "field 'll_diamond'");
    view = finder.findRequiredView(source, R.id.tvVipFlag, "field 'tvVipFlag'");
    target.tvVipFlag = finder.castView(view, R.id.tvVipFlag, "field 'tvVipFlag'");
    view = finder.findRequiredView(source, R.id.tvSpecialUse, "field 'tvSpecialUse'");
    target.tvSpecialUse = finder.castView(view, R.id.tvSpecialUse, "field 'tvSpecialUse'");
    view = finder.findRequiredView(source, R.id.tvAddFriends, "field 'tvAddFriends'");
    target.tvAddFriends = finder.castView(view, R.id.tvAddFriends, "field 'tvAddFriends'");
    view = finder.findRequiredView(source, R.id.tvBuilGroupMsg, "field 'tvBuilGroupMsg'");
    target.tvBuilGroupMsg = finder.castView(view, R.id.tvBuilGroupMsg, "field 'tvBuilGroupMsg'");
    // The layout id is recycle_view while the field is recyclerView; the message string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    // rlRecharge is bound only for its click and gets no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rlRecharge, "method 'member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.member(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.view_ordinary = null;
    target.view_gold = null;
    target.view_platinum = null;
    target.view_diamond = null;
    target.tv_ordinary = null;
    target.tv_gold = null;
    target.tv_platinum = null;
    target.tv_diamond = null;
    target.ll_diamond = null;
    target.tvVipFlag = null;
    target.tvSpecialUse = null;
    target.tvAddFriends = null;
    target.tvBuilGroupMsg = null;
    target.recyclerView = null;
  }
}
