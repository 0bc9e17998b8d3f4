/*
 * Runs each search choice of the hub against the in-process backend and checks which records the
 * result screen lists. Records are seeded by a second user through direct server calls, with
 * visibility set by "seenum", and the test expects only records with seenum "0" to be found. setUp
 * registers that user, logs in as the searcher and opens the hub. search then types the keyword,
 * clicks a choice, builds whichever screen the hub started and waits until its list shows the
 * expected text.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search hub and what each search finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The user whose records are searched; the nickname set on it in setUp is expected to appear
     * in the moment results.
     */
    private JsonObject other;
    private SearchActivity hub;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        other = TestSupport.registerUser("13900000172", "pw123456");
        other.addProperty("NicName", "小明");
        TestSupport.logIn("13900000171");
        hub = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Calls a backend function as the given user; params are flat key/value pairs, so
     * ("content","周末爬山","seenum","0") sends content=周末爬山 and seenum=0. An odd count throws
     * ArrayIndexOutOfBoundsException at params[i + 1].
     */
    private static void call(String function, JsonObject user, String... params) {
        JsonObject p = new JsonObject();
        p.add("userid", user.get("Id"));
        for (int i = 0; i < params.length; i += 2) {
            p.addProperty(params[i], params[i + 1]);
        }
        BackendServer.call(function, p);
    }

    /** Types the keyword in the hub, picks the choice, and opens the screen it starts, once it shows the result. */
    private Activity search(int choice, String keyword, String result) throws Exception {
        TestSupport.fill(hub, R.id.f_phone, keyword);
        TestSupport.click(hub.findViewById(choice));
        Intent next = TestSupport.nextStarted(hub);
        // The screen class is resolved from the started intent's component name, so any result
        // screen works; asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity found = Robolectric.buildActivity(screen, next).setup().get();
        // Results load asynchronously, so the returned screen is guaranteed to already list the
        // expected text.
        TestSupport.waitUntil(() -> shown(found).contains(result));
        return found;
    }

    private static String shown(Activity screen) {
        // Every result screen is read through its recycle_view, so each search target must use
        // that id for its list.
        return WalletSupport.shown(screen.findViewById(R.id.recycle_view));
    }

    @Test
    public void hubOpensFriendSearchWithoutTheKeywordAndNothingForLive() throws Exception {
        TestSupport.click(hub.findViewById(R.id.llLive));
        // The live choice starts no screen at all, so the queue of started activities stays empty.
        assertNull(shadowOf(hub).getNextStartedActivity());
        TestSupport.fill(hub, R.id.f_phone, "小明");
        TestSupport.click(hub.findViewById(R.id.llFriend));
        Intent next = TestSupport.nextStarted(hub);
        assertEquals(FriendsFoundActivity.class.getName(), next.getComponent().getClassName());
        // The friend search is opened without the typed keyword as an extra.
        assertFalse(next.hasExtra("keyword"));
    }

    @Test
    public void momentsFoundByTheirTextAndOnlyThoseIMaySee() throws Exception {
        call("SaveDongtai", other, "content", "周末爬山", "seenum", "0");
        call("SaveDongtai", other, "content", "今天加班", "seenum", "0");
        // Same keyword but seenum "1"; the test expects the searcher not to see it.
        call("SaveDongtai", other, "content", "爬山的照片只给自己看", "seenum", "1");
        Activity found = search(R.id.llDongtai, "爬山", "周末爬山");
        String shown = shown(found);
        assertTrue(shown.contains("小明\n") && shown.contains("周末爬山"));
        assertFalse(shown.contains("加班"));
        assertFalse(shown.contains("只给自己看"));
        // A found moment's row works as in the feed: a like shows once the list reloads.
        TestSupport.click(found.findViewById(R.id.gi_usercomimg));
        // The like menu is a popup window, so it is fetched from the application shadow rather
        // than from the screen.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(pop.getContentView().findViewById(R.id.ll_pop_like));
        TestSupport.waitUntil(() -> shown(found).contains("1人觉得很赞"));
    }

    @Test
    public void businessPostsFoundByTitleOrText() throws Exception {
        call("SendBusine", other, "name", "二手车", "content", "九成新出售", "seenum", "0");
        call("SendBusine", other, "name", "招聘", "content", "招厨师", "seenum", "0");
        // Matches the title but has seenum "2", and is expected to stay hidden.
        call("SendBusine", other, "name", "二手车", "content", "谁也看不到", "seenum", "2");
        String shown = shown(search(R.id.llShangQuan, "二手车", "九成新出售"));
        assertTrue(shown.contains("九成新出售"));
        assertFalse(shown.contains("招厨师"));
        assertFalse(shown.contains("谁也看不到"));
    }

    @Test
    public void guaranteeListingsFoundAndOrderedFromInChat() throws Exception {
        call("SendDaBao", other, "name", "代办执照", "content", "三天办好", "price", "300", "seenum", "0");
        call("SendDaBao", other, "name", "设计", "content", "做标志", "price", "500", "seenum", "0");
        Activity found = search(R.id.llJiaoYi, "执照", "三天办好");
        assertFalse(shown(found).contains("做标志"));
        View row = FriendsTest.row(found.findViewById(R.id.recycle_view), "三天办好");
        TestSupport.click(row.findViewById(R.id.tvBilling));
        // Ordering opens a chat whose address ends in "private" and names the seller's id as
        // targetId.
        Uri chat = TestSupport.nextStarted(found).getData();
        assertEquals("private", chat.getLastPathSegment());
        assertEquals(other.get("Id").getAsString(), chat.getQueryParameter("targetId"));
    }

    @Test
    public void teamsFoundByNameOpenTheirChatOrBuildANewOne() throws Exception {
        // Teams are built with an empty idlist, so only the builder belongs to them.
        call("BuildTeam", other, "teamname", "读书会", "idlist", "");
        call("BuildTeam", other, "teamname", "跑步群", "idlist", "");
        Activity teams = search(R.id.llTeam, "读书", "读书会");
        assertFalse(shown(teams).contains("跑步群"));
        TestSupport.click(FriendsTest.row(teams.findViewById(R.id.recycle_view), "读书会"));
        Uri chat = TestSupport.nextStarted(teams).getData();
        assertEquals("group", chat.getLastPathSegment());
        // A team row opens a "group" chat whose targetId is the team's id in the backend store.
        assertEquals(BackendServer.store.teams.get(0).get("Id").getAsString(), chat.getQueryParameter("targetId"));
        TestSupport.click(teams.findViewById(R.id.tv_edit));
        assertEquals(BuildTeamActivity.class.getName(), TestSupport.nextStarted(teams).getComponent().getClassName());
    }
}
