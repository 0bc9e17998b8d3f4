/*
 * Checks the distribution centre and its three screens against a backend holding only the users
 * each test registers. The promotion link and page are compared with full URLs built from the
 * server_host string. The downline test builds a small invite tree by setting RecommendId on
 * registered users before the list loads.
 */
package com.ixvafen.xinni.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The distribution centre and the three screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DistributionActivityTest {
    /**
     * Read from the same resource that TestSupport.startBackend uses, so the URLs here match the
     * backend's address.
     */
    private final String host = RuntimeEnvironment.getApplication().getString(R.string.server_host);
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000094");
    }

    @Test
    public void centreOpensEachOfItsScreens() throws Exception {
        DistributionActivity centre = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        int[] rows = {R.id.rl_spread_link, R.id.rl_spread_description, R.id.rl_underling};
        Class<?>[] screens = {SpreadLinkActivity.class, SpreadDescriptionActivity.class, MyUnderlingActivity.class};
        // rows and screens are parallel arrays; nextStarted waits for each started intent and
        // takes it, so every click is matched with its own screen.
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(centre.findViewById(rows[i]));
            assertEquals(screens[i].getName(), TestSupport.nextStarted(centre).getComponent().getClassName());
        }
    }

    @Test
    public void linkScreenShowsMyLinkAndItsQrAndSharesIt() throws Exception {
        SpreadLinkActivity link = Robolectric.buildActivity(SpreadLinkActivity.class).setup().get();
        // A fixed path and query key followed by the user's numeric Id; for example, an Id of 7
        // ends the URL with =7.
        String url = host + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + me.get("Id").getAsInt();
        assertEquals(url, ((TextView) link.findViewById(R.id.tvLink)).getText().toString());
        // The QR image is decoded back to text, so it must carry exactly the same URL as the
        // label.
        assertEquals(url, TestSupport.qrText((ImageView) link.findViewById(R.id.img_code)));

        // ShareSDK.shares is static and collects every share, so it is cleared first and index 0
        // is this click's share.
        ShareSDK.shares.clear();
        TestSupport.click(link.findViewById(R.id.tvShare));
        // The second entry of the share dialog must pick WechatMoments.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Platform.ShareParams shared = ShareSDK.shares.get(0);
        assertEquals("WechatMoments", shared.platform);
        assertEquals(url, shared.url);
    }

    @Test
    public void descriptionScreenShowsThePromotionPage() {
        SpreadDescriptionActivity description = Robolectric.buildActivity(SpreadDescriptionActivity.class).setup().get();
        WebView web = description.findViewById(R.id.web);
        assertEquals(host + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Tuiguang.aspx", shadowOf(web).getLastLoadedUrl());
        // The page must have a JavaScript interface registered under the name "android".
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }

    @Test
    public void downlineListsTheUsersUnderMeByLevel() throws Exception {
        // In the tree, me invites 95 and 96, 95 invites 97, and an unrelated user invites 98. The
        // first level must list 95 and 96, the second only 97, and 98 appears on neither.
        JsonObject first = invited("13800000095", me);
        // RankId 3 makes 95 show as 会员 (member); 96 keeps its default and shows as 非会员
        // (non-member).
        first.addProperty("RankId", 3);
        invited("13800000096", me);
        invited("13800000097", first);
        invited("13800000098", TestSupport.registerUser("13800000099", "pw"));

        MyUnderlingActivity underling = Robolectric.buildActivity(MyUnderlingActivity.class).setup().get();
        RecyclerView list = underling.findViewById(R.id.recycle_view);
        // Waits on the adapter's data rather than on child views, since the rows arrive from the
        // server after setup.
        TestSupport.waitUntil(() -> underling.adapter.mData.size() == 2);
        assertEquals("13800000095", text(list, 0, R.id.tv_name));
        assertEquals("会员", text(list, 0, R.id.tv_type));
        assertEquals("非会员", text(list, 1, R.id.tv_type));

        // After switching to the second level, the list must reload with only 97.
        TestSupport.click(underling.findViewById(R.id.tv_myunderling_second));
        TestSupport.waitUntil(() -> underling.adapter.mData.size() == 1);
        assertEquals("13800000097", text(list, 0, R.id.tv_name));
    }

    private static JsonObject invited(String phone, JsonObject inviter) {
        JsonObject user = TestSupport.registerUser(phone, "pw");
        // RecommendId is set on the returned record after registration, not through a server call.
        user.add("RecommendId", inviter.get("Id"));
        return user;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads from the RecyclerView's laid-out children, so the row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
