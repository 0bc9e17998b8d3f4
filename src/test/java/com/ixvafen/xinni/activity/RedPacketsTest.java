package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.rongc.messge.BagMessage;
import com.ixvafen.xinni.rongc.provider.BagProvider;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** Jobs 90-93: send a red packet, open it from its chat bubble, and the two record lists. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketsTest {
    private JsonObject sender;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        sender = TestSupport.registerUser("13800000090", "pw");
        sender.addProperty("RemainMoney", "20");
    }

    /** A packet of 10 yuan in two equal shares, as the composer sends it; answers its link. */
    private String sent() {
        JsonObject p = new JsonObject();
        p.add("userid", sender.get("Id"));
        p.addProperty("message", "恭喜发财");
        p.addProperty("amount", 10);
        p.addProperty("count", 2);
        return (String) BackendServer.call("SendManyOrdinaryPacketRed", p).data;
    }

    /** Taps the bubble of the shared packet, as a chat shows it, and waits for what it says. */
    private String open(String url) throws Exception {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BagProvider provider = new BagProvider(null);
        View bubble = provider.newView(chat, null);
        BagMessage message = new BagMessage(("{\"htmlStr\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        ShadowToast.reset();
        provider.onItemClick(bubble, 0, message, null);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return WalletSupport.shown(dialog.findViewById(android.R.id.content));
    }

    @Test
    public void openingTheBubbleGivesOneShareOnce() throws Exception {
        String url = sent();
        assertEquals("10.00", sender.get("RemainMoney").getAsString());
        JsonObject me = TestSupport.logIn("13800000091");

        assertEquals("13800000090的红包\n恭喜发财\n5.00元\n13800000091\n5.00元\n", open(url).replaceAll("\\d{4}-.*\n", ""));
        assertEquals("5.00", me.get("RemainMoney").getAsString());

        assertEquals("13800000090的红包\n恭喜发财\n\n13800000091\n5.00元\n", open(url).replaceAll("\\d{4}-.*\n", ""));
        assertEquals("没有领到红包", ShadowToast.getTextOfLatestToast());
        assertEquals("5.00", me.get("RemainMoney").getAsString());
    }

    @Test
    public void recordsShowWhatISentAndWhatIReceived() throws Exception {
        String url = sent();
        TestSupport.logIn("13800000091");
        open(url);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TestSupport.click(withdraw.findViewById(com.ixvafen.xinni.R.id.tvRemainMoney));
        WalletListActivity received = Robolectric.buildActivity(WalletListActivity.class,
                TestSupport.nextStarted(withdraw)).setup().get();
        TestSupport.waitUntil(() -> received.adapter.mData.size() == 1);
        assertEquals("13800000090\n5.00元\n没有更多了\n", rows(received.recyclerView).replaceAll("\\d{4}-.*\n", ""));

        TestSupport.logIn("13800000090");
        RedBagsRecordActivity record = Robolectric.buildActivity(RedBagsRecordActivity.class).setup().get();
        TestSupport.waitUntil(() -> record.adapter.mData.size() == 1);
        assertEquals("普通红包\n10.0\n没有更多了\n", rows(record.recyclerView).replaceAll("\\d{4}-.*\n", ""));
    }

    private static String rows(RecyclerView list) {
        return WalletSupport.shown(list);
    }
}
