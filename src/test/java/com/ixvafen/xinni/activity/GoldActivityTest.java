/*
 * Robolectric tests of the coin recharge screen. setUp gives the logged-in user a CoinAmount of
 * "25" and waits until the balance reads "25.0", which is how the screen formats it. The tests
 * then pick an amount and press recharge.
 */
package com.ixvafen.xinni.activity;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoldActivityTest {
    private ActivityController<GoldActivity> controller;
    private GoldActivity gold;
    private TextView balance;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        JsonObject user = TestSupport.logIn("13800000082");
        user.addProperty("CoinAmount", "25");
        controller = Robolectric.buildActivity(GoldActivity.class).setup();
        gold = controller.get();
        balance = gold.findViewById(R.id.tvGoldBalance);
        TestSupport.waitUntil(() -> "25.0".equals(balance.getText().toString()));
    }

    @Test
    public void unpaidRechargeLeavesTheBalance() throws Exception {
        assertEquals("200家币", ((TextView) gold.findViewById(R.id.tv_gold_two)).getText().toString());
        TestSupport.click(gold.findViewById(R.id.ll_gold_two));
        TestSupport.click(gold.findViewById(R.id.rlRecharge));
        // No payment completes in the test, so the screen reports failure, yet the backend has
        // already recorded an order for 200 coins.
        TestSupport.waitUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200, BackendServer.store.orders.get(0).get("Golds").getAsInt());

        // Blanking the text makes the next wait prove that the balance was fetched again on
        // resume.
        balance.setText("");
        controller.pause().resume();
        TestSupport.waitUntil(() -> "25.0".equals(balance.getText().toString()));
        TestSupport.click(balance);
        assertEquals(PayRecordActivity.class.getName(), TestSupport.nextStarted(gold).getComponent().getClassName());
    }

    @Test
    public void protocolMustBeAgreed() {
        // The agreement tick starts set, so this one click clears it.
        TestSupport.click(gold.findViewById(R.id.img_check));
        TestSupport.click(gold.findViewById(R.id.rlRecharge));
        assertEquals("请同意《云帆用户充值协议》", ShadowToast.getTextOfLatestToast());
        // The recharge is refused on the device, so no order reaches the backend.
        assertTrue(BackendServer.store.orders.isEmpty());
    }
}
