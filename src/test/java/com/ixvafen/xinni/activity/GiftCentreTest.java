/*
 * Robolectric tests of the gift and fans centre and of the lists it leads to. setUp logs one user
 * in and registers two others with nicknames and photo URLs. Follows are made through the
 * backend's own function, while gift records are pushed straight into the store. Each test then
 * builds a screen, polls until its adapter holds the expected number of items, and reads fields
 * from the rows of its RecyclerView.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The gift and fans centre (a row of the 我的 tab) and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class GiftCentreTest {
    /**
     * Backend Ids of the logged-in user and the two named others.
     */
    private int me, ann, bob;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000066").get("Id").getAsInt();
        ann = named("13800000067", "安");
        bob = named("13800000068", "鲍");
    }

    private static int named(String phone, String nicName) {
        JsonObject u = TestSupport.registerUser(phone, "pw");
        u.addProperty("NicName", nicName);
        // Photo paths point at the in-process backend's file route, so the avatars have a URL to
        // load.
        u.addProperty("PhotoPath", BackendServer.address + "/files/" + phone + ".png");
        return u.get("Id").getAsInt();
    }

    /** A follow, made by the server's own function as the watch screen's follow button makes it. */
    private static void follow(int follower, int followed) {
        JsonObject p = new JsonObject();
        p.addProperty("userid", follower);
        p.addProperty("targetid", followed);
        p.addProperty("type", 0);
        BackendServer.call("FaveouriteFriendOrMessage", p);
    }

    /** A gift record as SendGift writes it (at a given time). */
    private static void gift(int sender, int host, int num, String time) {
        JsonObject g = new JsonObject();
        g.addProperty("SenderId", sender);
        g.addProperty("HostId", host);
        g.addProperty("GiftId", 1);
        g.addProperty("Name", "玫瑰");
        g.addProperty("Price", 10);
        g.addProperty("Num", num);
        g.addProperty("SendTime", time);
        // Appended straight to the store's giftsSent, bypassing the SendGift function.
        BackendServer.store.giftsSent.add(g);
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a child index of the RecyclerView, so it only reaches rows that have been laid
        // out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void centreCountsFansAndFollowsAndOpensTheFansList() throws Exception {
        follow(ann, me);
        follow(bob, me);
        follow(me, ann);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_wode));
        View row = main.findViewById(R.id.ll_gift_system);
        TestSupport.click(row);
        GiftSystemActivity centre = Robolectric.buildActivity(GiftSystemActivity.class, TestSupport.nextStarted(main)).setup().get();
        // The centre's title matches the text of the row that opened it; shown ends each text with
        // a newline, hence the added "\n".
        assertEquals(WalletSupport.shown(row), ((TextView) centre.findViewById(R.id.tv_head)).getText() + "\n");
        TextView fans = centre.findViewById(R.id.tvFansNum);
        TestSupport.waitUntil(() -> "2".equals(fans.getText().toString()));
        assertEquals("1", ((TextView) centre.findViewById(R.id.tvConcernNum)).getText().toString());
        // With two fans the second avatar slot is visible and the third stays hidden.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_avatar2).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.iv_avatar3).getVisibility());

        TestSupport.click(centre.findViewById(R.id.rl_myfans));
        MyFansActivity list = Robolectric.buildActivity(MyFansActivity.class, TestSupport.nextStarted(centre)).setup().get();
        TestSupport.waitUntil(() -> list.adapter.mData.size() == 2);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        assertEquals("安", text(rows, 0, R.id.tv_name));
        // Ann has never gone live, so her row shows this placeholder in the time field.
        assertEquals("未发起过直播", text(rows, 0, R.id.tv_time));
    }

    @Test
    public void tickedFollowsAreCancelled() throws Exception {
        follow(me, ann);
        follow(me, bob);
        MyAttentionActivity list = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        TestSupport.waitUntil(() -> list.adapter.mData.size() == 2);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        assertEquals("鲍", text(rows, 1, R.id.tv_name));
        // Ticks Ann's row, then tv_edit cancels the ticked follows.
        TestSupport.click(rows.getChildAt(0).findViewById(R.id.img_check));
        TestSupport.click(list.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> list.adapter.mData.size() == 1);
        assertEquals("鲍", text(rows, 0, R.id.tv_name));
        // The store keeps only Bob under my follows.
        assertEquals(Arrays.asList(bob), BackendServer.store.follows.get(me));
    }

    @Test
    public void contributionRanksSendersByTheirGiftCount() throws Exception {
        // Ann sends me 2 + 4 = 6 and Bob sends me 3; Bob's 9 to Ann has another host and is left
        // out. That gives two rows, with Ann, the larger total, first.
        gift(ann, me, 2, "2024-05-06 09:30");
        gift(bob, me, 3, "2024-05-06 09:31");
        gift(ann, me, 4, "2024-05-06 09:32");
        gift(bob, ann, 9, "2024-05-06 09:33");
        FansContributionActivity rank = Robolectric.buildActivity(FansContributionActivity.class).setup().get();
        TestSupport.waitUntil(() -> rank.adapter.mData.size() == 2);
        RecyclerView rows = rank.findViewById(R.id.recycle_view);
        assertEquals("安", text(rows, 0, R.id.tv_name));
        assertEquals("6", text(rows, 0, R.id.tv_number));
        assertEquals("3", text(rows, 1, R.id.tv_number));
    }

    @Test
    public void sentGiftShowsInTheSendersAndTheHostsLists() throws Exception {
        gift(me, ann, 2, "2024-05-06 09:30");
        gift(bob, me, 5, "2024-05-06 09:31");
        MySendGiftActivity sent = Robolectric.buildActivity(MySendGiftActivity.class).setup().get();
        TestSupport.waitUntil(() -> sent.adapter.mData.size() == 1);
        RecyclerView rows = sent.findViewById(R.id.recycle_view);
        assertEquals("安", text(rows, 0, R.id.tv_name));
        assertEquals("2", text(rows, 0, R.id.tv_number));
        // The time column shows SendTime as it was stored.
        assertEquals("2024-05-06 09:30", text(rows, 0, R.id.tv_time));

        MyReceiveGiftActivity got = Robolectric.buildActivity(MyReceiveGiftActivity.class).setup().get();
        TestSupport.waitUntil(() -> got.adapter.mData.size() == 1);
        assertEquals("鲍", text(got.findViewById(R.id.recycle_view), 0, R.id.tv_name));
    }
}
