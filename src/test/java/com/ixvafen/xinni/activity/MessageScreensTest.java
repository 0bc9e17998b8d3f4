package com.ixvafen.xinni.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 12 and 13: signed in elsewhere, system notices, live notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000011");
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aNoticeOpensInDetail() throws Exception {
        SystemInfoActivity notices = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> notices.adapter.mData.size() == 3);
        assertEquals("担保交易上线", text(list, 0, R.id.tv_title));

        TestSupport.click(list.getChildAt(0).findViewById(R.id.rl_allcontent));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemInfoDetailActivity detail = Robolectric.buildActivity(SystemInfoDetailActivity.class, next).setup().get();
        TextView content = detail.findViewById(R.id.tv_conent);
        TestSupport.waitUntil(() -> content.getText().toString().startsWith("担保交易已上线"));
        assertEquals("2018-06-01 08:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void liveNoticesListTheShowsOfWhomIFollow() throws Exception {
        JsonObject host = TestSupport.registerUser("13800000012", "pw");
        JsonObject other = TestSupport.registerUser("13800000013", "pw");
        for (JsonObject u : Arrays.asList(host, other)) {
            // A show on air, as LiveService's MayBeginLive keeps it (the fields read here).
            JsonObject room = new JsonObject();
            room.addProperty("Id", BackendServer.store.nextId());
            room.add("UserId", u.get("Id"));
            room.addProperty("NicName", u.get("UserName").getAsString() + "的直播");
            room.addProperty("PhotoPath", "");
            BackendServer.store.liveRooms.add(room);
        }
        BackendServer.store.follows.put(me.get("Id").getAsInt(), new ArrayList<>(Arrays.asList(host.get("Id").getAsInt())));

        LiveInformationActivity live = Robolectric.buildActivity(LiveInformationActivity.class).setup().get();
        RecyclerView list = live.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> live.adapter.mData.size() == 1);
        assertEquals("13800000012的直播", text(list, 0, R.id.tv_name));
    }

    @Test
    public void signedInElsewhereShowsTheLoginWithItsNotice() {
        Application app = RuntimeEnvironment.getApplication();
        RongIMClient.getInstance().signInElsewhere();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(new UserUtil(app).getUser());

        Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }
}
