/*
 * Drives the live-show screens under Robolectric against the backend that TestSupport starts, and
 * checks both what the screens show and what ends up in BackendServer.store. The host's user
 * object from logIn is edited in place (NicName, IdentityNum), and the certify test reads
 * IdentityNum back from it after the screen saves it, so the tests and the backend share that
 * object. The broadcast helper walks the start screen, the time picker, the tag picker and the
 * push screen in the order the app needs. It returns only once a room is on the store's air list.
 * Anything the screens load or send asynchronously is awaited with TestSupport.waitUntil rather
 * than asserted at once.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.live.LiveKit;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start a show with a title and tags, broadcast it, end it. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    /**
     * The logged-in host's user record. Its NicName 主播 is the text the room list, the end screen
     * and the my-live page are expected to show first.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // The returned JSON object is changed in place later: NicName here, IdentityNum in
        // broadcast and in the certify dialog.
        me = TestSupport.logIn("13800000062");
        me.addProperty("NicName", "主播");
    }

    /**
     * Returns only once the start screen has settled the user's status. At that point either the
     * start button (verified) or the certify link (unverified) is shown, so callers can click
     * either without racing the load.
     */
    private StartLiveActivity startLive() throws Exception {
        StartLiveActivity start = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        TestSupport.waitUntil(() -> start.findViewById(R.id.txtStartLive).isShown() || start.findViewById(R.id.txtGoToCertify).isShown());
        return start;
    }

    /** Starts a show through the screens, with the given title and the first two tags. */
    private LivePushActivity broadcast(String title) throws Exception {
        // With an identity number on the record, the start screen offers txtStartLive instead of
        // the certify path that the unverified test goes through.
        me.addProperty("IdentityNum", "110101199001011234");
        StartLiveActivity start = startLive();
        TestSupport.fill(start, R.id.etTitle, title);
        TestSupport.click(start.findViewById(R.id.rl_start_time));
        // The time picker is a dialog. Clicking child 2 of its content's first child sets the
        // start time, and the assertion checks that the field then reads in the form yyyy-MM-dd
        // HH:mm.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        TestSupport.click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertTrue(((TextView) start.findViewById(R.id.tv_start_time)).getText().toString()
                .matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        TestSupport.click(start.findViewById(R.id.imgAddTag));
        // The tag screen is built from the intent the start screen fired. Rows can only be clicked
        // once all six tags have loaded.
        LiveTagsActivity tags = Robolectric.buildActivity(LiveTagsActivity.class, TestSupport.nextStarted(start)).setup().get();
        TestSupport.waitUntil(() -> tags.adapter.mData.size() == 6);
        RecyclerView rows = tags.findViewById(R.id.recycle_view);
        // Four tags selected exceeds the limit of three. Confirming then only toasts 最多设置3个标签, and
        // the screen stays open.
        for (int i = 0; i < 4; i++) {
            TestSupport.click(rows.getChildAt(i).findViewById(R.id.rl_layout));
        }
        TestSupport.click(tags.findViewById(R.id.tv_edit));
        assertEquals("最多设置3个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(tags.isFinishing());
        // Clicking rows 2 and 3 again deselects them, leaving the first two tags. Confirming now
        // finishes the tag screen, and the room list test expects those two tags, 唱歌 and 跳舞.
        TestSupport.click(rows.getChildAt(2).findViewById(R.id.rl_layout));
        TestSupport.click(rows.getChildAt(3).findViewById(R.id.rl_layout));
        TestSupport.click(tags.findViewById(R.id.tv_edit));
        assertTrue(tags.isFinishing());

        TestSupport.click(start.findViewById(R.id.txtStartLive));
        // The push screen gets a stream url made from Const.LIVE_HOST, /live/ and the host's Id,
        // and the start screen closes.
        Intent push = TestSupport.nextStarted(start);
        assertEquals(Const.LIVE_HOST + "/live/" + me.get("Id").getAsInt(), push.getStringExtra("url"));
        assertTrue(start.isFinishing());
        LivePushActivity live = Robolectric.buildActivity(LivePushActivity.class, push).setup().get();
        // The room reaches the store only after the push screen is set up, so the helper waits for
        // it before returning.
        TestSupport.waitUntil(() -> BackendServer.store.liveRooms.size() == 1);
        return live;
    }

    @Test
    public void startedShowIsInTheRoomListWithItsTags() throws Exception {
        broadcast("今晚唱歌");
        // The title becomes the room's Name. The live tab then lists the room with the host's
        // nickname first and the two chosen tags.
        assertEquals("今晚唱歌", BackendServer.store.liveRooms.get(0).get("Name").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_live));
        ViewGroup rooms = main.findViewById(R.id.fl_content);
        TestSupport.waitUntil(() -> WalletSupport.shown(rooms).contains("唱歌\n跳舞\n"));
        assertTrue(WalletSupport.shown(rooms).startsWith("主播\n"));
    }

    @Test
    public void endingTheShowShowsItsFiguresAndTakesItOffAir() throws Exception {
        // An empty title still goes on air, since broadcast asserts the room appears.
        LivePushActivity live = broadcast("");
        // A gift of 3 roses at a Price of 10, stamped with the room's StartTime, is put straight
        // into the store. The end screen's coin figure is expected to be 3 × 10 = 30.
        JsonObject gift = new JsonObject();
        gift.addProperty("SenderId", TestSupport.registerUser("13800000063", "pw").get("Id").getAsInt());
        gift.add("HostId", me.get("Id"));
        gift.addProperty("GiftId", 1);
        gift.addProperty("Name", "玫瑰");
        gift.addProperty("Price", 10);
        gift.addProperty("Num", 3);
        gift.addProperty("SendTime", BackendServer.store.liveRooms.get(0).get("StartTime").getAsString());
        BackendServer.store.giftsSent.add(gift);

        JsonObject join = new JsonObject();
        join.add("roomid", me.get("Id"));
        join.add("userid", gift.get("SenderId"));
        // A second user joins through the backend, which should give the past show a TotalViewer
        // of 1.
        BackendServer.call("JoinLiveRoom", join);
        LinearLayout audience = live.findViewById(R.id.llAudience);
        // The screen joins the chat room once MayBeginLive answers: the notice comes again until it listens.
        int[] waits = {0};
        // The notice is re-sent on polls 0, 25, 50 and so on, so one that arrived before the
        // screen listened is repeated. The wait ends when the audience strip holds one view.
        TestSupport.waitUntil(() -> {
            if (waits[0]++ % 25 == 0) {
                LiveKit.receive(InformationNotificationMessage.obtain("观众进入了直播间"));
            }
            return audience.getChildCount() == 1;
        });
        List<Object> told = new ArrayList<>();
        // Records every message LiveKit passes to its event handlers. It is removed right after
        // the end click, so the first recorded message is the one ending the show sends.
        Handler viewers = new Handler(Looper.getMainLooper(), m -> told.add(m.obj));
        LiveKit.addEventHandler(viewers);

        // Ending the show sends 直播已结束, opens the end screen, takes the room off the air list and
        // adds it to pastLives.
        TestSupport.click(live.findViewById(R.id.txtEndLive));
        LiveKit.removeEventHandler(viewers);
        assertEquals("直播已结束", ((TextMessage) told.get(0)).getContent());
        EndLiveActivity end = Robolectric.buildActivity(EndLiveActivity.class, TestSupport.nextStarted(live)).setup().get();
        TextView name = end.findViewById(R.id.txtName);
        // The end screen fills its figures after loading. The test waits for the host's name
        // before reading the coin total.
        TestSupport.waitUntil(() -> "主播".equals(name.getText().toString()));
        assertEquals("30", ((TextView) end.findViewById(R.id.txtCoinNums)).getText().toString());
        assertTrue(BackendServer.store.liveRooms.isEmpty());
        assertEquals(1, BackendServer.store.pastLives.get(0).get("TotalViewer").getAsInt());
        TestSupport.click(end.findViewById(R.id.txtBack));
        assertTrue(end.isFinishing());
    }

    @Test
    public void unverifiedUserMustCertifyWithBothFields() throws Exception {
        StartLiveActivity start = startLive();
        // Without an IdentityNum the start screen toasts that certification is needed and keeps
        // the start button hidden.
        assertEquals("未实名认证，请先认证", ShadowToast.getTextOfLatestToast());
        assertFalse(start.findViewById(R.id.txtStartLive).isShown());
        TestSupport.click(start.findViewById(R.id.txtGoToCertify));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.tv_contentNmae)).setText("张三");
        // A name without an identity code is refused with 请补全信息, and the dialog stays open.
        TestSupport.click(dialog.findViewById(R.id.tv_oncar_yes));
        assertEquals("请补全信息", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tv_contentCode)).setText("110101199001011234");
        TestSupport.click(dialog.findViewById(R.id.tv_oncar_yes));
        // With both fields filled the dialog closes, and the code is saved onto the same user
        // object the test holds.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("110101199001011234", me.get("IdentityNum").getAsString());
        TestSupport.waitUntil(() -> start.findViewById(R.id.txtStartLive).isShown());
        // Asking whether I may go live puts no show on air.
        assertTrue(BackendServer.store.liveRooms.isEmpty());
        // Once verified, the start button leads to the push screen.
        TestSupport.click(start.findViewById(R.id.txtStartLive));
        assertEquals(LivePushActivity.class.getName(), TestSupport.nextStarted(start).getComponent().getClassName());
    }

    /**
     * Calls a backend function as the host, passing the title as name. In the my-live test, each
     * MayBeginLive followed by LiveOver adds one past show without opening a screen.
     */
    private void callAsMe(String function, String title) {
        JsonObject p = new JsonObject();
        p.add("userid", me.get("Id"));
        p.addProperty("name", title);
        BackendServer.call(function, p);
    }

    /** The page lists my past shows, not the rooms on air, and lists them again on coming back. */
    @Test
    public void myLivePageListsMyShowsAndStartsAnother() throws Exception {
        me.addProperty("IdentityNum", "110101199001011234");
        callAsMe("MayBeginLive", "第一场");
        callAsMe("LiveOver", "");
        // Another host's room on air. The page must not list it, which is checked later by the
        // absence of 阿花.
        LiveSupport.startRoom(LiveSupport.host("13800000064", "阿花"), "跳舞");
        ActivityController<MyLiveActivity> controller = Robolectric.buildActivity(MyLiveActivity.class).setup();
        MyLiveActivity page = controller.get();
        ViewGroup list = page.findViewById(R.id.fl_content);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).startsWith("主播\n"));
        // The page loads twice as it opens; both are answered first, so a late one can't replace the list.
        Thread.sleep(500);
        TestSupport.waitUntil(() -> true);
        // This second show is recorded after the first load, so it can only appear when the page
        // reloads.
        callAsMe("MayBeginLive", "第二场");
        callAsMe("LiveOver", "");
        RecyclerView rows = (RecyclerView) list.getChildAt(0);
        // Row 1 is a past show; clicking it opens the player with the host's Id as the id extra.
        TestSupport.click(rows.getChildAt(1));
        Intent watch = TestSupport.nextStarted(page);
        assertEquals(LivePullActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(me.get("Id").getAsString(), watch.getStringExtra("id"));
        // Pausing and resuming makes the page load its list again, which now includes the second
        // show.
        controller.pause().resume();
        // The banner, my two shows and the last line.
        TestSupport.waitUntil(() -> rows.getChildCount() == 4);
        assertFalse(WalletSupport.shown(list).contains("阿花"));
        // The edit button leads to the start screen, and the back button finishes the page.
        TestSupport.click(page.findViewById(R.id.tv_edit));
        assertEquals(StartLiveActivity.class.getName(), TestSupport.nextStarted(page).getComponent().getClassName());
        TestSupport.click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    /** Turning the phone keeps one list on the page, not the restored one and a new one over it. */
    @Test
    public void myLivePageShowsOneListAfterTurning() throws Exception {
        ActivityController<MyLiveActivity> controller = Robolectric.buildActivity(MyLiveActivity.class).setup();
        // Rebuilds the activity as a rotation would, with its saved state restored.
        controller.recreate();
        ViewGroup content = controller.get().findViewById(R.id.fl_content);
        TestSupport.waitUntil(() -> true);
        // Counts the visible children of the content frame. A restored list plus a newly added one
        // would give 2 instead of 1.
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        controller.pause().stop().destroy();
    }
}
