/*
 * Each test logs in a fresh user, seeds the backend store through BackendServer.call or by direct
 * writes, and opens one message screen to check its rows. postLikedAndCommented builds the shared
 * case used by 与我相关 and by a post's message box. The other tests cover notices, live notices, and
 * the signed-in-elsewhere path, which needs no backend data.
 */
package com.ixvafen.xinni.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.Bun;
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

/** Signed in elsewhere, 与我相关, system notices, live notices, a post's message box. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000011");
    }

    /**
     * Reads a view's text within the row at the given child position, so that row must already be
     * laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** My post, which another user liked and then commented on through the moments functions. */
    private int postLikedAndCommented() {
        // A second user does the liking and commenting, so the activity is not the poster's own.
        JsonObject other = TestSupport.registerUser("13800000014", "pw");
        JsonObject p = new JsonObject();
        p.addProperty("userid", me.get("Id").getAsInt());
        p.addProperty("content", "今天的晚霞");
        BackendServer.call("SaveDongtai", p);
        // The post's id is read from the first stored post, which is correct as long as no post
        // exists before this call.
        int post = BackendServer.store.posts.get(0).get("Id").getAsInt();
        p = new JsonObject();
        p.addProperty("userid", other.get("Id").getAsInt());
        // ToLike takes the post id under "MessageId", while SaveComment below takes it under
        // "messageid" with flag 0.
        p.addProperty("MessageId", post);
        BackendServer.call("ToLike", p);
        p = new JsonObject();
        p.addProperty("userid", other.get("Id").getAsInt());
        p.addProperty("messageid", post);
        p.addProperty("flag", 0);
        p.addProperty("content", "真好看");
        BackendServer.call("SaveComment", p);
        return post;
    }

    @Test
    public void aboutMeListsTheLikeAndCommentAndOpensThePost() throws Exception {
        int post = postLikedAndCommented();
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        RecyclerView list = about.findViewById(R.id.recycle_view);
        // Two items are expected: row 0 is the comment, and row 1 is the like, showing the liker's
        // name and the post text.
        TestSupport.waitUntil(() -> about.adapter.mData.size() == 2);
        assertEquals("真好看", text(list, 0, R.id.tv_aboutme_comment));
        assertEquals("13800000014", text(list, 1, R.id.tv_name));
        assertEquals("今天的晚霞", text(list, 1, R.id.tv_right));

        TestSupport.click(list.getChildAt(1));
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(OneMessageActivity.class.getName(), next.getComponent().getClassName());
        // The opened post is passed as a Bundle extra named "data" that carries MessageId.
        assertEquals(post, next.getBundleExtra("data").getInt("MessageId"));
    }

    @Test
    public void thePostsLikesOpenItsMessageBox() throws Exception {
        int post = postLikedAndCommented();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneMessageActivity.class)
                .putExtra("data", new Bun().putInt("MessageId", post).ok());
        OneMessageActivity one = Robolectric.buildActivity(OneMessageActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> one.findViewById(R.id.lay_like).isShown());
        TestSupport.click(one.findViewById(R.id.lay_like));

        // The box is built from whatever intent the like area started, so its rows are checked,
        // not its class.
        MessageAboutActivity box = Robolectric.buildActivity(MessageAboutActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        RecyclerView list = box.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> box.adapter.mData.size() == 2);
        assertEquals("真好看", text(list, 0, R.id.tv_aboutme_comment));
        assertEquals("今天的晚霞", text(list, 1, R.id.tv_right));
    }

    @Test
    public void aNoticeOpensInDetail() throws Exception {
        SystemInfoActivity notices = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        // Three notices are expected, and the first row is the one titled 担保交易上线.
        TestSupport.waitUntil(() -> notices.adapter.mData.size() == 3);
        assertEquals("担保交易上线", text(list, 0, R.id.tv_title));

        TestSupport.click(list.getChildAt(0).findViewById(R.id.rl_allcontent));
        // The start of the detail screen is read from the application's shadow, not from the
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemInfoDetailActivity detail = Robolectric.buildActivity(SystemInfoDetailActivity.class, next).setup().get();
        TextView content = detail.findViewById(R.id.tv_conent);
        TestSupport.waitUntil(() -> content.getText().toString().startsWith("担保交易已上线"));
        // The detail shows the notice's full text and its time as stored.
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
            // Each room's NicName is its owner's UserName plus 的直播, so the one expected row names
            // the host.
            room.addProperty("NicName", u.get("UserName").getAsString() + "的直播");
            room.addProperty("PhotoPath", "");
            BackendServer.store.liveRooms.add(room);
        }
        // Follows map a follower's id to the ids that user follows; only the host is followed, so
        // the other room must not show. The list is wrapped in an ArrayList, which can grow where
        // the fixed-size Arrays.asList list cannot.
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
        // Runs the work posted to the main looper by the sign-in-elsewhere event before its
        // results are checked.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The saved user is cleared as the app goes back to the login screen.
        assertNull(new UserUtil(app).getUser());

        Robolectric.buildActivity(LoginActivity.class, next).setup();
        // The notice appears as a toast once LoginActivity is built from that intent.
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }
}
