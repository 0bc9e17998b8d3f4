/*
 * Wires every view and click handler of the live-viewing screen to a LivePullActivity through
 * ButterKnife. bind runs one find-then-assign step per view: it looks up the view under source,
 * casts it to the field's type, stores it on target and, for clickable views, attaches a listener
 * that forwards to target.onClick. unbind later clears the same 32 fields so the activity stops
 * holding its views. bind must run after the layout holding these ids exists under source, and
 * before any code reads the fields.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rongcloud.live.ui.widget.ChatListView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.widget.BarrageView;
import com.ixvafen.xinni.widget.CustomImageView;
import com.ixvafen.xinni.widget.GiftFrameLayout;

/**
 * The type bound T lets the binder write straight to the activity's fields, so those fields and
 * onClick cannot be private in LivePullActivity.
 */
public class LivePullActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.LivePullActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view local is reused for every step, so each setOnClickListener must come directly after
   * its own lookup; moving one lower would attach it to the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted description if the id is
    // absent, so every id here must exist in the layout; none is optional.
    view = finder.findRequiredView(source, R.id.imgCut, "field 'imgCut' and method 'onClick'");
    // castView converts to the declared field type and fails with the same kind of description if
    // the layout's view has an incompatible class.
    target.imgCut = finder.castView(view, R.id.imgCut, "field 'imgCut'");
    // DebouncingOnClickListener drops a further click that arrives before a pending one has been
    // handled, and this applies across all such listeners, so two buttons tapped at once yield one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All fourteen listeners call the same onClick with the clicked view, so onClick has to
        // tell the sources apart from that view, typically by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtPeople, "field 'txtPeople'");
    target.txtPeople = finder.castView(view, R.id.txtPeople, "field 'txtPeople'");
    view = finder.findRequiredView(source, R.id.txtFocus, "field 'txtFocus' and method 'onClick'");
    target.txtFocus = finder.castView(view, R.id.txtFocus, "field 'txtFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llHost, "field 'llHost'");
    target.llHost = finder.castView(view, R.id.llHost, "field 'llHost'");
    view = finder.findRequiredView(source, R.id.txtCoinNums, "field 'txtCoinNums'");
    target.txtCoinNums = finder.castView(view, R.id.txtCoinNums, "field 'txtCoinNums'");
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtId, "field 'txtId'");
    target.txtId = finder.castView(view, R.id.txtId, "field 'txtId'");
    view = finder.findRequiredView(source, R.id.imgVoice, "field 'imgVoice' and method 'onClick'");
    target.imgVoice = finder.castView(view, R.id.imgVoice, "field 'imgVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thumbnailLinearLayout, "field 'thumbnailLinearLayout'");
    target.thumbnailLinearLayout = finder.castView(view, R.id.thumbnailLinearLayout, "field 'thumbnailLinearLayout'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onClick'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPrivateChat, "field 'imgPrivateChat'");
    target.imgPrivateChat = finder.castView(view, R.id.imgPrivateChat, "field 'imgPrivateChat'");
    view = finder.findRequiredView(source, R.id.txtChatNum, "field 'txtChatNum'");
    target.txtChatNum = finder.castView(view, R.id.txtChatNum, "field 'txtChatNum'");
    view = finder.findRequiredView(source, R.id.llPrivateChat, "field 'llPrivateChat' and method 'onClick'");
    target.llPrivateChat = finder.castView(view, R.id.llPrivateChat, "field 'llPrivateChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGift, "field 'llGift' and method 'onClick'");
    target.llGift = finder.castView(view, R.id.llGift, "field 'llGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llReport, "field 'llReport' and method 'onClick'");
    target.llReport = finder.castView(view, R.id.llReport, "field 'llReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id tool_bar and the field toolBar are spelled differently; renaming either side
    // means editing both this lookup and the unbind entry.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.tool_bar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.imgGiftBack, "field 'imgGiftBack' and method 'onClick'");
    target.imgGiftBack = finder.castView(view, R.id.imgGiftBack, "field 'imgGiftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMyCoinNum, "field 'txtMyCoinNum'");
    target.txtMyCoinNum = finder.castView(view, R.id.txtMyCoinNum, "field 'txtMyCoinNum'");
    view = finder.findRequiredView(source, R.id.llMyCoinNum, "field 'llMyCoinNum' and method 'onClick'");
    target.llMyCoinNum = finder.castView(view, R.id.llMyCoinNum, "field 'llMyCoinNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two gift layouts are separate fields bound from ids gift_layout1 and gift_layout2;
    // swapping ids in the layout swaps which field each one fills.
    view = finder.findRequiredView(source, R.id.gift_layout1, "field 'giftFrameLayout1'");
    target.giftFrameLayout1 = finder.castView(view, R.id.gift_layout1, "field 'giftFrameLayout1'");
    view = finder.findRequiredView(source, R.id.gift_layout2, "field 'giftFrameLayout2'");
    target.giftFrameLayout2 = finder.castView(view, R.id.gift_layout2, "field 'giftFrameLayout2'");
    view = finder.findRequiredView(source, R.id.rlChat, "field 'rlChat'");
    target.rlChat = finder.castView(view, R.id.rlChat, "field 'rlChat'");
    view = finder.findRequiredView(source, R.id.txtChatSend, "field 'txtChatSend' and method 'onClick'");
    target.txtChatSend = finder.castView(view, R.id.txtChatSend, "field 'txtChatSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etChat, "field 'etChat'");
    target.etChat = finder.castView(view, R.id.etChat, "field 'etChat'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // root is declared as a plain View, so it is assigned without castView and any view type under
    // that id is accepted.
    target.root = view;
    view = finder.findRequiredView(source, R.id.imgChatBack, "field 'imgChatBack' and method 'onClick'");
    target.imgChatBack = finder.castView(view, R.id.imgChatBack, "field 'imgChatBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_listview, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.chat_listview, "field 'chatListView'");
    // The id containerView fills the field barrageView, so the layout view under containerView
    // must be a BarrageView or castView fails.
    view = finder.findRequiredView(source, R.id.containerView, "field 'barrageView'");
    target.barrageView = finder.castView(view, R.id.containerView, "field 'barrageView'");
    // The field mRootView comes from id_root_view, which is a different id from root bound above;
    // both fields coexist.
    view = finder.findRequiredView(source, R.id.id_root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.id_root_view, "field 'mRootView'");
    // toolbox_iv_face only gets a click listener and no field, so the activity can react to its
    // taps but never holds the view itself.
    view = finder.findRequiredView(source, R.id.toolbox_iv_face, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set, in the same order; click listeners stay on the views, so a
   * tap after unbind still calls target.onClick with these fields null.
   */
  @Override public void unbind(T target) {
    // A field added to bind must also be nulled here, or the activity keeps a reference to that
    // view after unbind.
    target.imgCut = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtPeople = null;
    target.txtFocus = null;
    target.llHost = null;
    target.txtCoinNums = null;
    target.imgClose = null;
    target.txtId = null;
    target.imgVoice = null;
    target.thumbnailLinearLayout = null;
    target.llComment = null;
    target.imgPrivateChat = null;
    target.txtChatNum = null;
    target.llPrivateChat = null;
    target.llGift = null;
    target.llReport = null;
    target.llShare = null;
    target.toolBar = null;
    target.imgGiftBack = null;
    target.txtMyCoinNum = null;
    target.llMyCoinNum = null;
    target.giftFrameLayout1 = null;
    target.giftFrameLayout2 = null;
    target.rlChat = null;
    target.txtChatSend = null;
    target.etChat = null;
    // root is cleared like the cast fields even though bind assigned it directly.
    target.root = null;
    target.imgChatBack = null;
    target.chatListView = null;
    target.barrageView = null;
    target.mRootView = null;
  }
}
