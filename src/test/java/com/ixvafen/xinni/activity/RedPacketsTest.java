/*
 * Covers the red packet flow end to end against the test backend. composer() opens the send screen
 * the way a chat's plugin does, and send() fills it and enters the pay password until the share
 * dialog appears. open() taps a packet bubble and returns the text of the dialog it shows.
 * Balances are read from the JSON objects returned by register and login, and the store's packet
 * list and file map confirm what was saved.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.rongc.messge.BagMessage;
import com.ixvafen.xinni.rongc.provider.BagProvider;
import com.ixvafen.xinni.rongc.provider.SendMoneyProvider;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send a red packet, open it from its chat bubble, and the two record lists. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketsTest {
    /**
     * The sending user, registered in setUp with a balance of 20; later assertions read its
     * RemainMoney to see the amount taken.
     */
    private JsonObject sender;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        sender = TestSupport.registerUser("13800000090", "pw");
        // With 20 on hand, a 10 yuan packet leaves 10.00 and a 30 yuan packet is more than the
        // balance.
        sender.addProperty("RemainMoney", "20");
    }

    /** A packet of 10 yuan in two equal shares, as the composer sends it; answers its link. */
    private String sent() {
        JsonObject p = new JsonObject();
        p.add("userid", sender.get("Id"));
        p.addProperty("message", "恭喜发财");
        p.addProperty("amount", 10);
        p.addProperty("count", 2);
        // The call's data holds the link to the packet, which open() later takes as its url.
        return (String) BackendServer.call("SendManyOrdinaryPacketRed", p).data;
    }

    /** Taps the bubble of the shared packet, as a chat shows it, and waits for what it says. */
    private String open(String url) throws Exception {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The provider is created with null, and only the view it makes for this activity is used
        // as the tapped bubble.
        BagProvider provider = new BagProvider(null);
        View bubble = provider.newView(chat, null);
        BagMessage message = new BagMessage(("{\"htmlStr\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        // Toasts are reset before the tap, so a later check sees only a toast raised by this open.
        ShadowToast.reset();
        provider.onItemClick(bubble, 0, message, null);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs are reset after this one is taken, so a second open() waits for a new dialog
        // instead of finding this one again.
        ShadowDialog.reset();
        return WalletSupport.shown(dialog.findViewById(android.R.id.content));
    }

    /** Opens the composer from the chat's 红包 plugin, as the chat's panel does. */
    private RedBagsActivity composer() throws Exception {
        TestSupport.logIn("13800000090");
        // The pay password is put straight into the store, so send() can enter 123456 without a
        // setting step.
        BackendServer.store.payPasswords.put(sender.get("Id").getAsInt(), "123456");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment panel = new Fragment();
        // The plugin's onClick is given a fragment, and commitNow attaches it to the chat activity
        // at once, before the click.
        chat.getSupportFragmentManager().beginTransaction().add(panel, "panel").commitNow();
        // The plugin is clicked with a group conversation extension for target 1, and the intent
        // started from the chat host builds the composer.
        new SendMoneyProvider().onClick(panel, new RongExtension(Conversation.ConversationType.GROUP, "1"));
        return Robolectric.buildActivity(RedBagsActivity.class, TestSupport.nextStarted(chat)).setup().get();
    }

    /** Fills in the packet and sends it with the pay password; answers the share dialog. */
    /** Adds one picture to the packet through the image picker's result. */
    private static void pickAPicture(RedBagsActivity bags) throws Exception {
        // The add-picture button starts the picker for a result. The test does not run the picker;
        // it returns a list holding one temporary PNG file under select_result.
        TestSupport.click(bags.findViewById(R.id.add_img));
        File picture = File.createTempFile("bag", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(bags).receiveResult(shadowOf(bags).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
    }

    private Dialog send(RedBagsActivity bags, String money, String count) throws Exception {
        TestSupport.fill(bags, R.id.et_money, money);
        TestSupport.fill(bags, R.id.et_bagsnum, count);
        TestSupport.fill(bags, R.id.et_bagsdescribe, "恭喜发财");
        // Tapping send opens the password dialog. Typing the password into its content field is
        // enough to go on, and the next dialog, which holds the group share option tv_group, marks
        // success.
        TestSupport.click(bags.findViewById(R.id.send_redbags));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("123456");
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_group) != null);
        assertEquals("密码正确", ShadowToast.getTextOfLatestToast());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sendToAGroupThenOpenTheBubbleOnce() throws Exception {
        RedBagsActivity bags = composer();
        TestSupport.fill(bags, R.id.et_money, "0");
        TestSupport.click(bags.findViewById(R.id.send_redbags));
        // Each invalid field is refused with its own toast, and the money field is corrected
        // before the count is tried.
        assertEquals("金额不能小于0.01", ShadowToast.getTextOfLatestToast());
        TestSupport.fill(bags, R.id.et_money, "10");
        TestSupport.fill(bags, R.id.et_bagsnum, "0");
        TestSupport.click(bags.findViewById(R.id.send_redbags));
        assertEquals("红包数量不能为0", ShadowToast.getTextOfLatestToast());

        // Sharing to a group starts TeamActivity with type 1 and the packet link under url, and
        // the composer finishes.
        TestSupport.click(send(bags, "10", "2").findViewById(R.id.tv_group));
        Intent team = TestSupport.nextStarted(bags);
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("type"));
        assertTrue(bags.isFinishing());
        // Sending 10 yuan leaves the balance of 20 at 10.00, and two equal shares come to 5.00
        // each.
        assertEquals("10.00", sender.get("RemainMoney").getAsString());
        String url = team.getStringExtra("url");
        JsonObject me = TestSupport.logIn("13800000091");

        // The regex removes any line starting with four digits and a hyphen. The expected text
        // then holds the sender, the message, the amount taken and the receiver's row.
        assertEquals("13800000090的红包\n恭喜发财\n5.00元\n13800000091\n5.00元\n", open(url).replaceAll("\\d{4}-.*\n", ""));
        assertEquals("5.00", me.get("RemainMoney").getAsString());

        // A second open by the same user shows no amount, raises 没有领到红包 and leaves the 5.00
        // balance unchanged, so one user gets only one share.
        assertEquals("13800000090的红包\n恭喜发财\n\n13800000091\n5.00元\n", open(url).replaceAll("\\d{4}-.*\n", ""));
        assertEquals("没有领到红包", ShadowToast.getTextOfLatestToast());
        assertEquals("5.00", me.get("RemainMoney").getAsString());
    }

    @Test
    public void aPacketSharedToAGroupFromAChatIsPostedOnceIntoThatGroup() throws Exception {
        sharedOnceToAGroup(false);
    }

    /** The group's own chat, stopped behind the composer, does not post the packet a second time. */
    @Test
    public void aPacketSharedFromAGroupsChatIntoThatGroupIsPostedOnce() throws Exception {
        sharedOnceToAGroup(true);
    }

    /** Composes a packet from a chat with the friend, or from the group's chat, and shares it to the group. */
    private void sharedOnceToAGroup(boolean fromTheGroupsChat) throws Exception {
        JsonObject friend = TestSupport.registerUser("13800000091", "pw");
        JsonObject p = new JsonObject();
        p.add("userid", sender.get("Id"));
        p.addProperty("teamname", "周末爬山");
        p.addProperty("idlist", friend.get("Id").getAsString());
        // The group holds the sender and the friend, and its id is read from the teamid field of
        // the call's data.
        String team = ((JsonObject) BackendServer.call("BuildTeam", p).data).get("teamid").getAsString();
        TestSupport.logIn("13800000090");
        BackendServer.store.payPasswords.put(sender.get("Id").getAsInt(), "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        // The packet is composed from a chat, which stays open behind, paused and stopped as on a phone.
        if (fromTheGroupsChat) {
            RongIM.getInstance().startGroupChat(main, team, "周末爬山");
        } else {
            RongIM.getInstance().startPrivateChat(main, friend.get("Id").getAsString(), "13800000091");
        }
        ActivityController<ConversationActivity> behind = Robolectric.buildActivity(ConversationActivity.class, TestSupport.nextStarted(main)).setup();
        ConversationActivity chat = behind.get();
        // The 红包 entry is found by its text inside the chat's conversation view, and tapping it
        // starts the composer from that chat.
        TestSupport.click(ChatTest.find(chat.findViewById(R.id.conversation), TextView.class, "红包"));
        // The chat is paused and stopped before the composer is built. In the group case, that
        // chat belongs to the same group the packet is posted to.
        behind.pause().stop();
        RedBagsActivity bags = Robolectric.buildActivity(RedBagsActivity.class, TestSupport.nextStarted(chat)).setup().get();
        TestSupport.click(send(bags, "10", "2").findViewById(R.id.tv_group));
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class, TestSupport.nextStarted(bags)).setup().get();
        View list = teams.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("周末爬山"));
        TestSupport.click(FriendsTest.row(list, "周末爬山"));
        // The group chat is built from the intent that the team row starts. The checks below then
        // expect one conversation, one message and one stored packet.
        Robolectric.buildActivity(ConversationActivity.class, TestSupport.nextStarted(teams)).setup();

        TestSupport.waitUntil(() -> !RongIMClient.getInstance().getConversationList().isEmpty());
        List<Conversation> sent = RongIMClient.getInstance().getConversationList();
        assertEquals(1, sent.size());
        assertEquals(team, sent.get(0).getTargetId());
        // Exactly one message in the group shows the packet was posted only once, even with the
        // earlier chat left stopped behind the composer.
        assertEquals(1, RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.GROUP, team, 10).size());
        assertEquals(1, BackendServer.store.redPackets.size());
    }

    @Test
    public void randomPacketWithAPictureSharedToWechat() throws Exception {
        RedBagsActivity bags = composer();
        // Tapping bags_state makes this packet Type 2, as the stored packet shows.
        TestSupport.click(bags.findViewById(R.id.bags_state));
        pickAPicture(bags);

        // The share list is a static list on ShareSDK, cleared here so that index 0 is this test's
        // share.
        ShareSDK.shares.clear();
        TestSupport.click(send(bags, "1", "3").findViewById(R.id.tv_weixin));
        // The tv_weixin share opens a choice dialog, and its first item is clicked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        JsonObject packet = BackendServer.store.redPackets.get(0);
        assertEquals(2, packet.get("Type").getAsInt());
        // The stored PhotoPath has no leading slash, while the file map's keys begin with one.
        assertTrue(BackendServer.store.files.containsKey("/" + packet.get("PhotoPath").getAsString()));
        assertTrue(ShareSDK.shares.get(0).url.endsWith("packetid=" + packet.get("Id") + "&Type=2"));
        double sum = 0;
        for (JsonElement share : packet.getAsJsonArray("Shares")) {
            // For 1 yuan in three random shares, each share is at least 0.01, so none can exceed
            // 0.98, and together they must add back to 1 within 0.001.
            assertTrue(share.getAsDouble() >= 0.01);
            sum += share.getAsDouble();
        }
        assertEquals(1.0, sum, 0.001);
    }

    /** A packet with a picture that the balance cannot cover is refused; sent again with less, it goes out. */
    @Test
    public void aPacketWithAPictureIsSentAfterARefusedTry() throws Exception {
        RedBagsActivity bags = composer();
        pickAPicture(bags);

        // 30 yuan is more than the 20 on hand, so after the password the toast reads 红包发送失败 and no
        // packet is stored.
        TestSupport.fill(bags, R.id.et_money, "30");
        TestSupport.fill(bags, R.id.et_bagsnum, "2");
        TestSupport.click(bags.findViewById(R.id.send_redbags));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("123456");
        TestSupport.waitUntil(() -> "红包发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.store.redPackets.isEmpty());

        // The same composer, with its picture still attached, then sends 10 yuan and leaves a
        // balance of 10.00.
        send(bags, "10", "2");
        assertEquals(1, BackendServer.store.redPackets.size());
        assertEquals("10.00", sender.get("RemainMoney").getAsString());
    }

    @Test
    public void recordsShowWhatISentAndWhatIReceived() throws Exception {
        // The packet is sent by a direct backend call; the receiver then logs in and takes one
        // 5.00 share through the bubble.
        String url = sent();
        TestSupport.logIn("13800000091");
        open(url);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The balance on the withdraw screen opens the received list, and the test waits until its
        // adapter holds one entry.
        TestSupport.click(withdraw.findViewById(R.id.tvRemainMoney));
        WalletListActivity received = Robolectric.buildActivity(WalletListActivity.class,
                TestSupport.nextStarted(withdraw)).setup().get();
        TestSupport.waitUntil(() -> received.adapter.mData.size() == 1);
        // The row shows the sender's name and amount, followed by the 没有更多了 footer; lines starting
        // with four digits and a hyphen are stripped as in the bubble checks.
        assertEquals("13800000090\n5.00元\n没有更多了\n", rows(received.recyclerView).replaceAll("\\d{4}-.*\n", ""));

        TestSupport.logIn("13800000090");
        RedBagsActivity bags = Robolectric.buildActivity(RedBagsActivity.class).setup().get();
        // The sent record shows the type 普通红包 and the amount as 10.0 with one decimal place,
        // unlike the 10.00 balance.
        TestSupport.click(bags.findViewById(R.id.tv_edit));
        RedBagsRecordActivity record = Robolectric.buildActivity(RedBagsRecordActivity.class,
                TestSupport.nextStarted(bags)).setup().get();
        TestSupport.waitUntil(() -> record.adapter.mData.size() == 1);
        assertEquals("普通红包\n10.0\n没有更多了\n", rows(record.recyclerView).replaceAll("\\d{4}-.*\n", ""));
    }

    private static String rows(RecyclerView list) {
        return WalletSupport.shown(list);
    }
}
