package com.ixvafen.xinni.activity;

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
import static org.junit.Assert.assertTrue;

/** Jobs 26-33: group chats. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
    private JsonObject me;
    private JsonObject owner;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.registerUser("13900000101", "pw123456");
        owner = TestSupport.registerUser("13900000102", "pw123456");
    }

    /** A team of the owner built through the server's BuildTeam, pinned as asked; its id. */
    private static int team(JsonObject owner, String name, int topnum, int areaid, int daynum, int addtype) {
        JsonObject p = new JsonObject();
        p.add("userid", owner.get("Id"));
        p.addProperty("idlist", "");
        p.addProperty("teamname", name);
        p.addProperty("topnum", topnum);
        p.addProperty("areaid", areaid);
        p.addProperty("daynum", daynum);
        p.addProperty("addtype", addtype);
        return ((JsonObject) BackendServer.call("BuildTeam", p).data).get("teamid").getAsInt();
    }

    private boolean inTeam(JsonObject user, int team) {
        return BackendServer.store.teamMembers.get(team).contains(user.get("Id").getAsInt());
    }

    @Test
    public void askToJoinATeamRecommendedForMyArea() throws Exception {
        int club = team(owner, "读书会", 4, 0, 3, 0);
        int open = team(owner, "贵阳群", 2, 11, 3, 1);
        team(owner, "毕节群", 2, 12, 3, 0);
        team(owner, "过期群", 4, 0, 0, 0);
        me.addProperty("AreaId", 111);
        FriendsTest.logInAs(me);

        RecommendTeamActivity recommend = Robolectric.buildActivity(RecommendTeamActivity.class).setup().get();
        View list = recommend.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("贵阳群"));
        assertTrue(WalletSupport.shown(list).contains("读书会"));
        assertFalse(WalletSupport.shown(list).contains("毕节群") || WalletSupport.shown(list).contains("过期群"));

        TestSupport.click(FriendsTest.row(list, "读书会").findViewById(R.id.tv_btn));
        FriendsTest.waitToast("已申请");
        JsonObject request = BackendServer.store.friendRequests.get(0);
        assertEquals(owner.get("Id"), request.get("userid"));
        assertTrue(request.get("isTeam").getAsBoolean() && request.get("TeamId").getAsInt() == club);
        assertFalse(inTeam(me, club));

        // A team that takes anyone lets me in at once.
        TestSupport.click(FriendsTest.row(list, "贵阳群").findViewById(R.id.tv_btn));
        TestSupport.waitUntil(() -> inTeam(me, open));
    }
}
