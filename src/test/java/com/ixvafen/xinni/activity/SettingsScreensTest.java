/*
 * Opens each settings screen as a freshly logged-in user against the in-process backend. The tests
 * check that local toggles land in preferences, server-side choices land in the backend store, and
 * list edits reach both the screen and the store. stored() reads the user's current backend record
 * on every call, so assertions see updates the screen made after setUp. Asynchronous server
 * replies are awaited through their toast or label text before anything is read from the store.
 */
package com.ixvafen.xinni.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.PreferenceUtils;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens (更多 and the screens it opens). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000005");
    }

    /**
     * Fetched anew each time, not cached, so a value changed by the screen after the test started
     * is visible.
     */
    private JsonObject stored() {
        return BackendServer.store.user(me.get("Id").getAsInt());
    }

    /**
     * The resource id a drawable was created from, which lets an icon be compared with an R.mipmap
     * constant.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void soundAndVibrationTogglesAreRemembered() {
        // The push-sound value starts at "0"; the sound click is expected to make it "1" and the
        // vibration click "3", after which the vibration icon shows R.mipmap.off.
        PreferenceUtils.init(context).setPushSound("0");
        NoticeManageActivity notice = Robolectric.buildActivity(NoticeManageActivity.class).setup().get();
        TestSupport.click(notice.findViewById(R.id.iv_sound_check));
        assertEquals("1", PreferenceUtils.init(context).getPushSound());
        TestSupport.click(notice.findViewById(R.id.iv_shock_check));
        assertEquals("3", PreferenceUtils.init(context).getPushSound());
        assertEquals(R.mipmap.off, imageOf(notice.findViewById(R.id.iv_shock_check)));
    }

    @Test
    public void privacyChoicesAreStoredOnTheServer() throws Exception {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TestSupport.click(privacy.findViewById(R.id.iv_recommend_notFriend));
        // The server call is asynchronous; its success toast marks the point at which IsFenxiao
        // can be read from the store.
        TestSupport.waitUntil(() -> "设置不推荐给非好友成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored().get("IsFenxiao").getAsInt());

        TestSupport.click(privacy.findViewById(R.id.rl_privacy));
        // Choosing friends-only in the dialog is expected to set IsDaili to 1 and change the label
        // once the server replies.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_only_friend));
        TextView label = privacy.findViewById(R.id.tvPrivacySet);
        TestSupport.waitUntil(() -> "仅好友可见".equals(label.getText().toString()));
        assertEquals(1, stored().get("IsDaili").getAsInt());
    }

    @Test
    public void clearCacheKeepsThePreferenceFilesAndTheProfileStillOpens() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TestSupport.click(more.findViewById(R.id.rl_clearcache));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Clearing the cache must leave the shared_prefs directory non-empty; the profile screen
        // opening with the right id afterwards shows the saved user survived.
        String[] prefs = new java.io.File(context.getApplicationInfo().dataDir, "shared_prefs").list();
        assertTrue(prefs != null && prefs.length > 0);

        OwnInfoActivity info = Robolectric.buildActivity(OwnInfoActivity.class).setup().get();
        assertEquals(me.get("Id").getAsString(), ((TextView) info.findViewById(R.id.tv_Id)).getText().toString());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_detailtitle)).setText("闪退");
        TestSupport.click(feedback.findViewById(R.id.tv_edit));
        assertEquals("请输入问题和详细内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_details)).setText("打开直播就闪退");
        TestSupport.click(feedback.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendServer.store.feedbacks.size());
        assertEquals("打开直播就闪退", BackendServer.store.feedbacks.get(0).get("content").getAsString());
    }

    @Test
    public void tickedUserIsRemovedFromTheBlacklist() throws Exception {
        int first = TestSupport.registerUser("13800000006", "pw").get("Id").getAsInt();
        int second = TestSupport.registerUser("13800000007", "pw").get("Id").getAsInt();
        // A mutable list, because the backend removes entries from it in place when a user leaves
        // the blacklist.
        BackendServer.store.blacklist.put(me.get("Id").getAsInt(), new ArrayList<>(Arrays.asList(first, second)));
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        RecyclerView list = blacklist.findViewById(R.id.recycle_view);
        // The list loads asynchronously; the adapter's data size is the signal that both users
        // arrived.
        TestSupport.waitUntil(() -> blacklist.adapter.mData.size() == 2);
        // Ticks the first row, which is the first user; after removal only the second user's row
        // and id remain.
        TestSupport.click(list.getChildAt(0).findViewById(R.id.img_check));
        TestSupport.click(blacklist.findViewById(R.id.tv_edit));

        TestSupport.waitUntil(() -> blacklist.adapter.mData.size() == 1);
        assertEquals("移除黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000007", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList(second), BackendServer.store.blacklist.get(me.get("Id").getAsInt()));
    }

    @Test
    public void aboutShowsTheServerTextAndOpensTheAgreement() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView content = about.findViewById(R.id.tvContent);
        // The about text comes from the server, so the test waits for its opening words before
        // clicking the agreement link.
        TestSupport.waitUntil(() -> content.getText().toString().startsWith("本应用集聊天"));
        TestSupport.click(about.findViewById(R.id.tvProtocol));
        Intent next = TestSupport.nextStarted(about);
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) protocol.findViewById(R.id.tv_head)).getText().toString());
    }

    @Test
    public void customerServiceScreenOpens() {
        CustomerServeActivity serve = Robolectric.buildActivity(CustomerServeActivity.class).setup().get();
        assertTrue(serve.findViewById(R.id.tv_head).isShown());
    }
}
