package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 98-102: the search hub and what each search finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private JsonObject me;
    private JsonObject other;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        other = TestSupport.registerUser("13900000172", "pw123456");
        other.addProperty("NicName", "小明");
        me = TestSupport.logIn("13900000171");
    }

    /** The search screen the hub opens for the keyword, shown once its list has loaded. */
    private <T extends Activity> String search(Class<T> screen, String keyword) throws Exception {
        Intent intent = new Intent().putExtra("keyword", keyword);
        T found = Robolectric.buildActivity(screen, intent).setup().get();
        View list = found.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> !WalletSupport.shown(list).isEmpty());
        return WalletSupport.shown(list);
    }

    private static void call(String function, JsonObject user, String... params) {
        JsonObject p = new JsonObject();
        p.add("userid", user.get("Id"));
        for (int i = 0; i < params.length; i += 2) {
            p.addProperty(params[i], params[i + 1]);
        }
        BackendServer.call(function, p);
    }

    @Test
    public void momentsFoundByTheirTextAndOnlyThoseIMaySee() throws Exception {
        call("SaveDongtai", other, "content", "周末爬山", "seenum", "0");
        call("SaveDongtai", other, "content", "今天加班", "seenum", "0");
        call("SaveDongtai", other, "content", "爬山的照片只给自己看", "seenum", "1");
        String shown = search(SearchGroupActivity.class, "爬山");
        assertEquals(true, shown.contains("小明\n") && shown.contains("周末爬山"));
        assertFalse(shown.contains("加班"));
        assertFalse(shown.contains("只给自己看"));
    }

    @Test
    public void teamsFoundByNameOpenTheirChatOrBuildANewOne() throws Exception {
        call("BuildTeam", other, "teamname", "读书会", "idlist", "");
        call("BuildTeam", other, "teamname", "跑步群", "idlist", "");
        SearchTeamActivity teams = Robolectric.buildActivity(SearchTeamActivity.class,
                new Intent().putExtra("keyword", "读书")).setup().get();
        View list = teams.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> !WalletSupport.shown(list).isEmpty());
        assertFalse(WalletSupport.shown(list).contains("跑步群"));
        TestSupport.click(FriendsTest.row(list, "读书会"));
        Uri chat = TestSupport.nextStarted(teams).getData();
        assertEquals("group", chat.getLastPathSegment());
        assertEquals(BackendServer.store.teams.get(0).get("Id").getAsString(), chat.getQueryParameter("targetId"));
        TestSupport.click(teams.findViewById(R.id.tv_edit));
        assertEquals(BuildTeamActivity.class.getName(), TestSupport.nextStarted(teams).getComponent().getClassName());
    }
}
