/*
 * Robolectric tests drive the guarantee trade screens against BackendServer: the category grid and
 * rules page, the trade list with its tabs, row order and 下单 button, the release form with
 * pinning, and the comments, rewards and deletion reached through a row's popup. In setUp each
 * test starts the backend and logs in one user. It then seeds listings straight on the server
 * through listing, builds the activities and reads their views. Rows are compared as one string
 * built by shown, so order, content and button visibility are checked together.
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.server.BackendServer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuaranteeActivityTest {
    /**
     * The logged-in user; tests change its CoinAmount to set the balance that publishing checks.
     */
    private JsonObject me;

    /**
     * Posts a listing for the given user by calling SendDaBao on the server, bypassing the form.
     * Price is fixed at "800" and type at 3, the type the 餐饮 category passes on in the first test.
     * Listings with gongxu 1 appear only after tapping tvBuyingLeads, while those with gongxu 0
     * appear on the default tab.
     */
    private static void listing(JsonObject by, String content, int gongxu) {
        JsonObject p = new JsonObject();
        p.add("userid", by.get("Id"));
        p.addProperty("content", content);
        p.addProperty("price", "800");
        p.addProperty("type", 3);
        p.addProperty("gongxu", gongxu);
        BackendServer.call("SendDaBao", p);
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, so store lists such as guarantees and comments start
        // empty and index 0 is this test's first record.
        TestSupport.startBackend();
        // These are static fields, so a value set by an earlier test in the same process would
        // otherwise carry over; they are reset before the screens are built.
        Const.TOP_TYPE = 0;
        Const.QUYU_AREA_NAME = "";
        me = TestSupport.logIn("13800000170");
    }

    /** Opens the trade screen and waits for its one listing. */
    private static GuaranteeListActivity oneListing() throws InterruptedException {
        // The screen reads its type from a "data" bundle; with an empty bundle no type is set, so
        // the seeded listing still shows.
        GuaranteeListActivity trade = Robolectric.buildActivity(GuaranteeListActivity.class,
                new Intent().putExtra("data", new android.os.Bundle())).setup().get();
        ViewGroup list = trade.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        return trade;
    }

    /** Taps an item of the first listing's popup. */
    private static void tapInPopup(ViewGroup list, int item) {
        // The popup for a row opens from that row's gi_usercomimg view; the latest popup window of
        // the application is taken to be the one just opened.
        TestSupport.click(list.getChildAt(0).findViewById(R.id.gi_usercomimg));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(pop.getContentView().findViewById(item));
    }

    /** The content of each listing shown, in order, with "+下单" where its 下单 button shows. */
    private static String shown(ViewGroup list) {
        StringBuilder listings = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row adds "content+下单;" or "content;", so two rows of other users give
            // "求购冷柜+下单;求购烤箱+下单;" and an empty list gives "".
            listings.append(((TextView) row.findViewById(R.id.tv_content)).getText())
                    .append(row.findViewById(R.id.tvBilling).getVisibility() == View.VISIBLE ? "+下单;" : ";");
        }
        return listings.toString();
    }

    @Test
    public void categoriesLeadToTheirListingsAndTheRules() throws Exception {
        GuaranteeActivity home = Robolectric.buildActivity(GuaranteeActivity.class).setup().get();
        ViewGroup grid = home.findViewById(R.id.recycle_view);
        // The grid holds seven categories. The one at position 2 is 餐饮, and tapping it starts the
        // list screen with type 3 in its "data" bundle.
        TestSupport.waitUntil(() -> grid.getChildCount() == 7);
        assertEquals("餐饮", ((TextView) grid.getChildAt(2).findViewById(R.id.tvType)).getText().toString());
        TestSupport.click(grid.getChildAt(2));
        assertEquals(3, TestSupport.nextStarted(home).getBundleExtra("data").getInt("type"));

        TestSupport.click(home.findViewById(R.id.llDescription));
        // The rules screen is built from the intent the home screen just started, and its text is
        // waited for because it loads from the server.
        DescriptionActivity rules = Robolectric.buildActivity(DescriptionActivity.class, TestSupport.nextStarted(home)).setup().get();
        TextView content = rules.findViewById(R.id.tvContent);
        TestSupport.waitUntil(() -> content.getText().toString().startsWith("担保说明："));
    }

    @Test
    public void aPublishedDemandIsListedUnderItsTab() throws Exception {
        JsonObject other = TestSupport.registerUser("13800000171", "pw123456");
        JsonObject first = TestSupport.registerUser("13800000173", "pw123456");
        // first posts before other, and the list shows the newer listing first, so row 0 below
        // belongs to other; that is why the chat's targetId is other's Id.
        listing(first, "求购烤箱", 1);
        listing(other, "求购冷柜", 1);

        Intent forCatering = new Intent().putExtra("data", new android.os.Bundle());
        forCatering.getBundleExtra("data").putInt("type", 3);
        ActivityController<GuaranteeListActivity> listing = Robolectric.buildActivity(GuaranteeListActivity.class, forCatering).setup();
        GuaranteeListActivity trade = listing.get();
        ViewGroup list = trade.findViewById(R.id.recycle_view);
        // The screen's own loads of the supply tab are answered first, so a late one can't replace the tab's list.
        Thread.sleep(500);
        TestSupport.waitUntil(() -> true);
        TestSupport.click(trade.findViewById(R.id.tvBuyingLeads));
        TestSupport.waitUntil(() -> shown(list).equals("求购冷柜+下单;求购烤箱+下单;"));
        // A one-line listing has nothing to expand.
        TestSupport.waitUntil(() -> list.getChildAt(0).findViewById(R.id.tv_all).getVisibility() == View.GONE);
        // 下单 on the first of two listings: the order form opens in the chat with its owner.
        ChatTest.connect(me);
        // The dialog showing before the tap is kept so the wait below can tell when the chat
        // screen has opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.click(list.getChildAt(0).findViewById(R.id.tvBilling));
        Intent chatIntent = TestSupport.nextStarted(trade);
        assertEquals(other.get("Id").getAsString(), chatIntent.getData().getQueryParameter("targetId"));
        Robolectric.buildActivity(ConversationActivity.class, chatIntent).setup();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog order = ShadowDialog.getLatestDialog();
        ((TextView) order.findViewById(R.id.tv_name)).setText("冷柜");
        ((TextView) order.findViewById(R.id.tv_price)).setText("800");
        // With only name and price filled, tv_3 leaves the order form open and opens no other
        // dialog; the second tap, after a description, moves on to the pay password.
        TestSupport.click(order.findViewById(R.id.tv_3));
        assertTrue(order.isShowing() && ShadowDialog.getLatestDialog() == order);
        ((TextView) order.findViewById(R.id.tv_descrition)).setText("周五前送到");
        TestSupport.click(order.findViewById(R.id.tv_3));
        // Nothing goes out before the pay password is right; then the order that the server made does.
        String otherId = other.get("Id").getAsString();
        // Until the password is accepted, the private conversation with other holds no messages.
        assertTrue(order.isShowing() && RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, otherId, 10).isEmpty());
        // The password is stored for this user on the server first; typing the same six digits
        // into the latest dialog's content field then lets the order go through.
        BackendServer.store.payPasswords.put(me.get("Id").getAsInt(), "123456");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("123456");
        TestSupport.waitUntil(() -> RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, otherId, 10).size() == 1);
        List<Message> sent = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, otherId, 10);
        // The sent OrderMessage carries the id of the first guarantee order the server stored, so
        // the chat links to the server's own record.
        assertEquals(BackendServer.store.guaranteeOrders.get(0).get("id").getAsString(), ((OrderMessage) sent.get(0).getContent()).getBusinessId());
        assertFalse(order.isShowing());

        TestSupport.click(trade.findViewById(R.id.tv_img));
        ActivityController<ReleaseGuaranteeActivity> release = Robolectric.buildActivity(ReleaseGuaranteeActivity.class, TestSupport.nextStarted(trade)).setup();
        ReleaseGuaranteeActivity form = release.get();
        TestSupport.fill(form, R.id.et_title, "收购旧桌椅");
        TestSupport.fill(form, R.id.et_details, "收购餐厅旧桌椅");
        TestSupport.click(form.findViewById(R.id.tv_edit));
        // Publishing without a price is refused with this toast before anything is sent.
        assertEquals("请输入需求价格", ShadowToast.getTextOfLatestToast());
        TestSupport.fill(form, R.id.tvGold, "300");
        TestSupport.click(form.findViewById(R.id.rlLabel));
        ReleseGuaranteeProfessionActivity labels = Robolectric.buildActivity(ReleseGuaranteeProfessionActivity.class, TestSupport.nextStarted(form)).setup().get();
        ViewGroup rows = labels.findViewById(R.id.recycle_view);
        // Labels load from the server; more than three rows must exist before the one at position
        // 2 is tapped.
        TestSupport.waitUntil(() -> rows.getChildCount() > 3);
        TestSupport.click(rows.getChildAt(2));
        // Pausing and resuming brings the form back to the foreground after the label screen, as
        // when the user returns from it.
        release.pause().resume();
        TestSupport.click(form.findViewById(R.id.rlSupply));
        Dialog supply = ShadowDialog.getLatestDialog();
        TestSupport.click(supply.findViewById(R.id.tv1));
        // Choosing tv1 in the supply dialog sets the listing as 需求商家, so it joins the tab shown
        // after tvBuyingLeads.
        assertEquals("需求商家", ((TextView) form.findViewById(R.id.tvSupply)).getText().toString());
        TestSupport.click(form.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // Resuming the list screen reloads it. The new listing goes first and has no 下单, because
        // it is this user's own; the two older listings keep their button.
        listing.pause().resume();
        TestSupport.waitUntil(() -> shown(list).equals("收购餐厅旧桌椅;求购冷柜+下单;求购烤箱+下单;"));
        TestSupport.click(trade.findViewById(R.id.tvSupplyBusiness));
        // All three listings belong to the tab shown after tvBuyingLeads, so the tvSupplyBusiness
        // tab is empty.
        TestSupport.waitUntil(() -> shown(list).isEmpty());
    }

    @Test
    public void aPinIsPaidForWhenPublishedAndShowsFirst() throws Exception {
        // Setting CoinAmount on the logged-in user's object sets the balance the pin price is
        // checked against.
        me.addProperty("CoinAmount", "100");
        ReleaseGuaranteeActivity form = Robolectric.buildActivity(ReleaseGuaranteeActivity.class).setup().get();
        TestSupport.fill(form, R.id.tvGold, "50");
        TestSupport.fill(form, R.id.et_details, "急售烤箱");
        TestSupport.click(form.findViewById(R.id.rlTop));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        TestSupport.click(form.findViewById(R.id.rlDayNum));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TextView days = form.findViewById(R.id.tvDayNum);
        // Confirming the day dialog with its default gives five days. For the pin chosen, that
        // costs 20, as the refusal toast below says.
        TestSupport.waitUntil(() -> "5天".equals(days.getText().toString()));

        me.addProperty("CoinAmount", "10");
        // With a balance of 10, below the 20 the pin costs, publishing is refused and no listing
        // reaches the server.
        TestSupport.click(form.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "所选置顶需20元，余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.store.guarantees.isEmpty());
        me.addProperty("CoinAmount", "100");
        TestSupport.click(form.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // A balance of 100 less the 20 for the pin leaves 80.
        assertEquals(80, me.get("CoinAmount").getAsDouble(), 0);

        listing(TestSupport.registerUser("13800000172", "pw123456"), "出售餐桌", 0);
        GuaranteeListActivity trade = Robolectric.buildActivity(GuaranteeListActivity.class,
                new Intent().putExtra("data", new android.os.Bundle())).setup().get();
        ViewGroup list = trade.findViewById(R.id.recycle_view);
        // The pinned listing shows above 出售餐桌 even though 出售餐桌 was posted later. The pinned one
        // has no 下单 button because it is this user's own.
        TestSupport.waitUntil(() -> shown(list).equals("急售烤箱;出售餐桌+下单;"));
    }

    @Test
    public void flowersWithNoCountKeepTheRewardDialogOpen() throws Exception {
        // The user lists and rewards their own listing; only the dialog's handling of an empty
        // count is checked here.
        listing(me, "出售冰柜", 0);
        GuaranteeListActivity trade = oneListing();
        ViewGroup list = trade.findViewById(R.id.recycle_view);
        tapInPopup(list, R.id.ll_pop_rewards);
        Dialog reward = ShadowDialog.getLatestDialog();
        // Confirming with no flower count entered does not close the reward dialog.
        TestSupport.click(reward.findViewById(R.id.positiveButton));
        assertTrue(reward.isShowing());
    }

    @Test
    public void aCommentShowsUnderAListingAndGoesWithIt() throws Exception {
        listing(me, "出售冰柜", 0);
        GuaranteeListActivity trade = oneListing();
        ViewGroup list = trade.findViewById(R.id.recycle_view);
        tapInPopup(list, R.id.ll_pop_comment);
        TestSupport.fill(trade, R.id.et_comment, "还在吗");
        TestSupport.click(trade.findViewById(R.id.btn_sendComment));
        TestSupport.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> ((ViewGroup) list.getChildAt(0).findViewById(R.id.lay_comment)).getChildCount() == 1);
        // The stored comment's MessageId equals the listing's Id, which is how a comment is tied
        // to its listing.
        assertEquals(BackendServer.store.guarantees.get(0).get("Id"), BackendServer.store.comments.get(0).get("MessageId"));

        // Deleting the listing removes its row and, on the server, both the listing and its
        // comment.
        TestSupport.click(list.getChildAt(0).findViewById(R.id.gi_delete));
        TestSupport.waitUntil(() -> list.getChildCount() == 0);
        assertTrue(BackendServer.store.guarantees.isEmpty() && BackendServer.store.comments.isEmpty());
    }

    @Test
    public void aCommentAfterAReplyIsAComment() throws Exception {
        JsonObject seller = TestSupport.registerUser("13800000173", "pw123456");
        listing(seller, "出售冰柜", 0);
        JsonObject theirs = new JsonObject();
        theirs.add("userid", seller.get("Id"));
        // The seller's comment is saved straight on the server against the listing's Id, with flag
        // 0, before the screen loads.
        theirs.add("messageid", BackendServer.store.guarantees.get(0).get("Id"));
        theirs.addProperty("flag", 0);
        theirs.addProperty("content", "九成新");
        BackendServer.call("SaveComment", theirs);
        GuaranteeListActivity trade = oneListing();
        ViewGroup list = trade.findViewById(R.id.recycle_view);
        // Tapping the seller's comment row makes the next comment a reply to it; the server then
        // holds two comments.
        TestSupport.click(((ViewGroup) list.getChildAt(0).findViewById(R.id.lay_comment)).getChildAt(0));
        TestSupport.fill(trade, R.id.et_comment, "多少钱");
        TestSupport.click(trade.findViewById(R.id.btn_sendComment));
        TestSupport.waitUntil(() -> BackendServer.store.comments.size() == 2);

        tapInPopup(list, R.id.ll_pop_comment);
        TestSupport.fill(trade, R.id.et_comment, "要了");
        TestSupport.click(trade.findViewById(R.id.btn_sendComment));
        TestSupport.waitUntil(() -> BackendServer.store.comments.size() == 3);
        // The comment sent from the popup after that reply is stored with Type 0, so the reply
        // target chosen earlier does not carry over to it.
        assertEquals(0, BackendServer.store.comments.get(2).get("Type").getAsInt());
    }
}
