/*
 * Tests the guaranteed-order flow between a seller and a buyer who share one RongIM client and one
 * backend. `become` switches the logged-in user in both the app and the IM. The test code stays
 * logged in as the seller unless a step switches it. `sendOrder` fills the plugin's form and pay
 * password and returns the buyer's copy of the message. `open` binds and taps the order bubble,
 * and `state` reads the order's state from the store. The state goes 1 once the order is taken, 2
 * once completed and 3 once cancelled.
 */
package com.ixvafen.xinni.rongc.provider;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.activity.GuaranteeOrderActivity;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The guaranteed order made in a chat: the 担保交易 plugin's form and pay password send an
 * OrderMessage through RongIM, and the order bubble's dialog moves the order on. The chat screen
 * itself is not needed: the test hands the plugin its fragment and extension, and the
 * bubble the message, as the chat would.
 */
@RunWith(RobolectricTestRunner.class)
public class GuaranteeOrderChatTest {
    private JsonObject seller;
    private JsonObject buyer;
    private FragmentActivity chat;
    /**
     * One bubble provider serves every tap, but each tap builds a new view from it.
     */
    private final OrderProvider bubble = new OrderProvider();

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        RongIM.init(RuntimeEnvironment.getApplication());
        // OrderMessage must be registered after init so that orders can be sent and read back as
        // OrderMessage content.
        RongIM.registerMessageType(OrderMessage.class);
        buyer = TestSupport.registerUser("13800000151", "pw123456");
        seller = TestSupport.logIn("13800000150");
        // The pay password is keyed by the seller's numeric Id and matches the digits typed in
        // `sendOrder`.
        BackendServer.store.payPasswords.put(seller.get("Id").getAsInt(), "135790");
        // A bare activity is enough: it hosts the plugin's fragment and is the context for bubble
        // views.
        chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        become(seller);
    }

    /** Makes the user the logged-in one, in the app and in the IM. */
    private void become(JsonObject user) {
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(user, User.class));
        // The user's Id serves as the token. All three callbacks are empty, and the test does not
        // wait on the connection.
        RongIMClient.connect(user.get("Id").getAsString(), new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() {
            }

            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode code) {
            }
        });
    }

    /** The seller sends an order to the buyer from the chat's 担保交易 plugin; its message, as the buyer got it. */
    private Message sendOrder(String name) throws Exception {
        Fragment fragment = new Fragment();
        // `commitNow` attaches the fragment before the plugin uses it.
        chat.getSupportFragmentManager().beginTransaction().add(fragment, "chat").commitNow();
        new SendOrderProvider().onClick(fragment, new RongExtension(Conversation.ConversationType.PRIVATE, buyer.get("Id").getAsString()));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.tv_name)).setText(name);
        ((EditText) form.findViewById(R.id.tv_price)).setText("88");
        // The first tap, with the description still empty, must not open another dialog.
        TestSupport.click(form.findViewById(R.id.tv_3));
        assertTrue(ShadowDialog.getLatestDialog() == form);
        ((EditText) form.findViewById(R.id.tv_descrition)).setText("三天内交付");
        // With the description filled, this tap opens the pay password dialog. No button is tapped
        // after the digits are typed, so typing them alone is expected to send the order.
        TestSupport.click(form.findViewById(R.id.tv_3));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("135790");
        // Done once the form has closed and the seller's conversation with the buyer holds a
        // message.
        TestSupport.waitUntil(() -> !form.isShowing() && !RongIMClient.getInstance().getLatestMessages(
                Conversation.ConversationType.PRIVATE, buyer.get("Id").getAsString(), 10).isEmpty());
        // The buyer reads the conversation keyed by the seller's Id. The test then switches back
        // to the seller, so callers still act as the seller.
        become(buyer);
        List<Message> got = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, seller.get("Id").getAsString(), 10);
        become(seller);
        // The last of up to 10 messages is taken as the order.
        return got.get(got.size() - 1);
    }

    /** Taps the order bubble of the message and waits for the order dialog. */
    private Dialog open(Message message) throws Exception {
        View view = bubble.newView(chat, null);
        bubble.bindView(view, 0, (OrderMessage) message.getContent(), UIMessage.obtain(message));
        // The dialog shown before the tap is remembered, because the order dialog appears only
        // later and the wait needs a change to detect.
        Dialog before = ShadowDialog.getLatestDialog();
        bubble.onItemClick(view, 0, (OrderMessage) message.getContent(), UIMessage.obtain(message));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Orders are looked up by their index in the store, so 0 is the first order made in the test.
     */
    private static int state(int order) {
        return BackendServer.store.guaranteeOrders.get(order).get("state").getAsInt();
    }

    @Test
    public void anOrderIsTakenCompletedAndListedOnBothSides() throws Exception {
        Message order = sendOrder("设计图");
        assertEquals("设计图", BackendServer.store.guaranteeOrders.get(0).get("name").getAsString());

        become(buyer);
        Dialog dialog = open(order);
        // The buyer's dialog shows the seller's phone number.
        assertEquals("13800000150", text(dialog, R.id.tv_purchaser));
        assertEquals("接单", text(dialog, R.id.tv_1));
        TestSupport.click(dialog.findViewById(R.id.tv_1));
        TestSupport.waitUntil(() -> "已接单".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the order moves its state to 1.
        assertEquals(1, state(0));

        become(seller);
        dialog = open(order);
        assertEquals("已接单", text(dialog, R.id.tv_4));
        // After the order is taken, tv_3 completes it. In a waiting order, tv_3 cancels it
        // instead, as the other test shows.
        assertEquals("完成订单", text(dialog, R.id.tv_3));
        TestSupport.click(dialog.findViewById(R.id.tv_3));
        TestSupport.waitUntil(() -> "已完成订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, state(0));

        for (JsonObject side : new JsonObject[]{seller, buyer}) {
            become(side);
            GuaranteeOrderActivity orders = Robolectric.buildActivity(GuaranteeOrderActivity.class).setup().get();
            ViewGroup list = orders.findViewById(R.id.recycle_view);
            // The list loads later than the screen opens. Both sides expect exactly two children,
            // with this order first.
            TestSupport.waitUntil(() -> list.getChildCount() == 2);
            assertEquals("设计图", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_name)).getText().toString());
            assertEquals("已完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        }
    }

    @Test
    public void aCancelledOrderCannotBeTaken() throws Exception {
        Message order = sendOrder("翻译稿");
        Dialog dialog = open(order);
        // The seller opens the order before the buyer takes it.
        assertEquals("等待接单", text(dialog, R.id.tv_4));
        TestSupport.click(dialog.findViewById(R.id.tv_3));
        TestSupport.waitUntil(() -> "已取消订单".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets the state to 3.
        assertEquals(3, state(0));

        become(buyer);
        View view = bubble.newView(chat, null);
        // The view is not bound here, and the tap on a cancelled order gives a toast instead of a
        // dialog.
        bubble.onItemClick(view, 0, (OrderMessage) order.getContent(), UIMessage.obtain(order));
        TestSupport.waitUntil(() -> "该订单已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
