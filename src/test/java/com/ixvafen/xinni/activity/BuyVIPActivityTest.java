/*
 * Drives the two payment screens for a freshly registered, logged-in user, then checks the order
 * record the server stored. Plans load asynchronously, so each test on BuyVIPActivity waits for
 * the four plan rows before clicking.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.wxapi.WXPayEntryActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BuyVIPActivityTest {
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Each test starts from an empty backend with a new user; the rank check later reads the
        // record returned here.
        user = TestSupport.logIn("13800000081");
    }

    @Test
    public void weChatOrderForTheChosenPlanIsCancelledAndGrantsNothing() throws Exception {
        BuyVIPActivity vip = Robolectric.buildActivity(BuyVIPActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.recycle_view);
        // The plan list fills from the server after setup, so clicks before this wait would find
        // no rows.
        TestSupport.waitUntil(() -> plans.getChildCount() == 4);
        // The second plan, then the WeChat channel, then pay; each click also runs the main
        // looper.
        TestSupport.click(plans.getChildAt(1));
        TestSupport.click(vip.findViewById(R.id.rlWX));
        TestSupport.click(vip.findViewById(R.id.rlRecharge));

        // nextStarted waits for the intent the pay button starts, and that intent is later handed
        // to the WeChat result screen.
        Intent result = TestSupport.nextStarted(vip);
        JsonObject order = BackendServer.store.orders.get(0);
        assertEquals(180, order.get("Amount").getAsInt());
        assertEquals("wx", order.get("Channel").getAsString());
        // Fed this intent, WXPayEntryActivity shows the cancel toast; the order must stay unpaid
        // and the rank stay 0.
        Robolectric.buildActivity(WXPayEntryActivity.class, result).setup();
        assertEquals("充值已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(order.get("Paid").getAsBoolean());
        assertEquals(0, user.get("RankId").getAsInt());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        BuyVIPActivity vip = Robolectric.buildActivity(BuyVIPActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> plans.getChildCount() == 4);
        // With no plan or channel chosen, paying makes an order for 30 and ends in the 充值失败 toast,
        // which is waited for because it arrives later.
        TestSupport.click(vip.findViewById(R.id.rlRecharge));
        TestSupport.waitUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, BackendServer.store.orders.get(0).get("Amount").getAsInt());
    }

    @Test
    public void buyMemberPaysTheFixedPriceThroughPingpp() throws Exception {
        BuyMemberActivity buy = Robolectric.buildActivity(BuyMemberActivity.class).setup().get();
        // The second member option must lead to an order worth 1800 Golds and to the Ping++
        // PaymentActivity.
        TestSupport.click(buy.findViewById(R.id.ll_buymember_two));
        TestSupport.click(buy.findViewById(R.id.img_buynow));
        assertEquals(PaymentActivity.class.getName(), TestSupport.nextStarted(buy).getComponent().getClassName());
        assertEquals(1800, BackendServer.store.orders.get(0).get("Golds").getAsInt());
    }
}
