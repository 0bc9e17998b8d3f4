/*
 * Robolectric test of the guaranteed-order list. Orders are created through the backend's
 * SendBusiness function in both directions between the logged-in user and another user. The list
 * screen is then checked row by row, and one order is cancelled through its button, with the
 * result read from the toast and the store.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GuaranteeOrderActivityTest {
    private JsonObject me;
    private JsonObject other;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000140");
        other = TestSupport.registerUser("13800000141", "pw123456");
    }

    /** An order from one user to another, made as the chat's order form makes it. */
    static String sendOrder(JsonObject from, JsonObject to, String name) {
        JsonObject p = new JsonObject();
        p.add("userid", from.get("Id"));
        p.add("purchaserId", to.get("Id"));
        p.addProperty("name", name);
        p.addProperty("price", "100");
        p.addProperty("description", name + "的说明");
        // Returns the new order's id from the reply's data object.
        return ((JsonObject) BackendServer.call("SendBusiness", p).data).get("id").getAsString();
    }

    @Test
    public void listsMyOrdersAndCancelsOne() throws Exception {
        sendOrder(me, other, "设计图");
        sendOrder(other, me, "翻译稿");
        GuaranteeOrderActivity orders = Robolectric.buildActivity(GuaranteeOrderActivity.class).setup().get();
        ViewGroup list = orders.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        // For an order sent to me, the row shows my phone and only the 取消 action, while the tv1
        // action is hidden.
        assertEquals("翻译稿\n未接单\n13800000140\n100\n翻译稿的说明\n取消\n", WalletSupport.shown(list.getChildAt(0)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv1).getVisibility());

        // tv2 on the second row cancels that order, which is 设计图, the first order in the store.
        TestSupport.click(list.getChildAt(1).findViewById(R.id.tv2));
        TestSupport.waitUntil(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        // state 3 is the value a cancelled order carries in the store.
        assertEquals(3, BackendServer.store.guaranteeOrders.get(0).get("state").getAsInt());
    }
}
