/*
 * Robolectric tests cover watching a live room as a viewer with a balance of 50. setUp logs the
 * viewer in, starts a host's room and opens it, and each test then acts on that one
 * LivePullActivity. The tests check joining, chat, gifts and their cost, following, reporting,
 * sharing and the page shown when the show ends. Results are read both from the room's views and
 * from BackendServer's store, so each action is checked on screen and on the server.
 */
package com.ixvafen.xinni.activity;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.rongcloud.live.LiveKit;
import cn.sharesdk.framework.ShareSDK;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watching a live room, its chat, gifts, follow, report, share, and its end. */
@RunWith(RobolectricTestRunner.class)
public class LivePullActivityTest {
    private JsonObject me;
    private JsonObject host;
    private LivePullActivity room;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000093");
        // The starting balance of 50 is the base for the gift figures: two gifts take it to 30.
        me.addProperty("CoinAmount", "50");
        host = LiveSupport.host("13800000094", "主播");
        LiveSupport.startRoom(host, "晚间唱歌");
        room = LiveSupport.watch(host);
    }

    private String shown(int id) {
        // Reads the current text of a TextView in the room by id.
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void watchingJoinsTheRoom() throws Exception {
        // Opening the room registers the viewer; the host's viewer list holds exactly this user's
        // Id.
        assertEquals(Arrays.asList(me.get("Id").getAsInt()), BackendServer.store.liveViewers.get(host.get("Id").getAsInt()));
        assertTrue(LiveSupport.chat(room).contains("13800000093进入了直播间"));
        assertEquals("主播", shown(R.id.txtName));
        assertEquals("1人", shown(R.id.txtPeople));
        // The balance "50" on the user is shown as a double, hence "50.0"; it loads later than the
        // rest, so it is waited for.
        TestSupport.waitUntil(() -> shown(R.id.txtMyCoinNum).equals("金币：50.0"));
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.thumbnailLinearLayout)).getChildCount());
    }

    @Test
    public void aChatLineShowsInTheRoomsList() {
        TestSupport.click(room.findViewById(R.id.llComment));
        ((EditText) room.findViewById(R.id.etChat)).setText("大家好");
        TestSupport.click(room.findViewById(R.id.txtChatSend));
        assertTrue(LiveSupport.chat(room).contains("大家好"));
        // After sending, the tool bar is visible again.
        assertEquals(View.VISIBLE, room.findViewById(R.id.tool_bar).getVisibility());
    }

    /** Opens the gift panel and picks the gift by name. */
    private void pickGift(String name) throws InterruptedException {
        TestSupport.click(room.findViewById(R.id.llGift));
        ViewPager pager = room.findViewById(R.id.toolbox_pagers_face);
        // Gifts load from the server, so the pager is waited on until the gift's name appears.
        TestSupport.waitUntil(() -> WalletSupport.shown(pager).contains(name));
        // Only the first page is searched, going through each row and then each cell, and every
        // cell whose text contains the name is tapped.
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        for (int r = 0; r < page.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) page.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (WalletSupport.shown(row.getChildAt(c)).contains(name)) {
                    TestSupport.click(row.getChildAt(c));
                }
            }
        }
    }

    @Test
    public void aGiftNeedsAChoiceThenLowersTheBalance() throws Exception {
        TestSupport.click(room.findViewById(R.id.llGift));
        // Sending before any gift is chosen only shows a toast.
        TestSupport.click(room.findViewById(R.id.toolbox_iv_face));
        assertEquals("你还没选择礼物呢", ShadowToast.getTextOfLatestToast());

        pickGift("香吻");
        TestSupport.click(room.findViewById(R.id.toolbox_tv_gift_num));
        // The count dialog is found by its fragment tag, spelled as the code spells it.
        DialogFragment count = (DialogFragment) room.getFragmentManager().findFragmentByTag("GiftDialogFrament");
        ((EditText) count.getDialog().findViewById(R.id.et_gift_num)).setText("2");
        TestSupport.click(count.getDialog().findViewById(R.id.txt_gift_num_ok));
        assertEquals("2", shown(R.id.toolbox_tv_gift_num));
        TestSupport.click(room.findViewById(R.id.toolbox_iv_face));
        // Two 香吻 at a cost of 20 take the balance from 50 to 30, both on screen and on the user.
        TestSupport.waitUntil(() -> shown(R.id.txtMyCoinNum).equals("金币：30.0"));
        assertEquals("30", me.get("CoinAmount").getAsString());
        JsonObject sent = BackendServer.store.giftsSent.get(0);
        assertEquals(host.get("Id"), sent.get("HostId"));
        assertEquals(2, sent.get("Num").getAsInt());
        assertEquals("20", BackendServer.store.spendings.get(0).get("cost").getAsString());
        // For a cost of 20, the server records a tip of "2.00" along with the gift and the
        // spending.
        assertEquals("2.00", BackendServer.store.tips.get(0).get("tip").getAsString());
        assertTrue(LiveSupport.chat(room).contains("送您2个香吻"));
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() throws Exception {
        // A balance of 5 is below the price of one 香吻, so sending is refused and nothing is
        // recorded.
        me.addProperty("CoinAmount", "5");
        pickGift("香吻");
        TestSupport.click(room.findViewById(R.id.toolbox_iv_face));
        TestSupport.waitUntil(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", me.get("CoinAmount").getAsString());
        assertTrue(BackendServer.store.giftsSent.isEmpty() && BackendServer.store.tips.isEmpty());
    }

    @Test
    public void followThenUnfollowTheHost() throws Exception {
        // The follow label loads from the server; it must read 关注 before the first tap or the
        // toggle would start from the wrong state.
        TestSupport.waitUntil(() -> shown(R.id.txtFocus).equals("关注"));
        TestSupport.click(room.findViewById(R.id.txtFocus));
        TestSupport.waitUntil(() -> shown(R.id.txtFocus).equals("已关注"));
        assertEquals(Arrays.asList(host.get("Id").getAsInt()), BackendServer.store.follows.get(me.get("Id").getAsInt()));
        TestSupport.click(room.findViewById(R.id.txtFocus));
        TestSupport.waitUntil(() -> shown(R.id.txtFocus).equals("关注"));
        assertTrue(BackendServer.store.follows.get(me.get("Id").getAsInt()).isEmpty());
    }

    @Test
    public void reportTheRoom() throws Exception {
        TestSupport.click(room.findViewById(R.id.llReport));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_txttwo));
        TestSupport.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = BackendServer.store.liveReports.get(0);
        // The second report choice is saved with categoryid 2 and its label as content.
        assertEquals(2, report.get("categoryid").getAsInt());
        assertEquals("淫秽色情", report.get("content").getAsString());
    }

    @Test
    public void aReportWithoutAConnectionSaysSo() throws Exception {
        // OkHttpUtils holds its client in a static field. It is swapped by reflection for one
        // whose interceptor throws IOException on every request, so the report fails as if
        // offline.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Object reachable = OkHttpUtils.getOkHttpClient();
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("no connection");
        }).build());
        try {
            TestSupport.click(room.findViewById(R.id.llReport));
            TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_txttwo));
            TestSupport.waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The original client is put back even if the test fails, since the static field
            // outlives this test.
            client.set(null, reachable);
        }
    }

    @Test
    public void shareTheRoom() {
        TestSupport.click(room.findViewById(R.id.llShare));
        AlertDialog places = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(places).clickOnItem(0);
        // The last share recorded by ShareSDK is the one just made from the first place in the
        // list.
        String text = ShareSDK.shares.get(ShareSDK.shares.size() - 1).text;
        // The shared text ends with the Extend.aspx query carrying the viewer's own Id.
        assertTrue(text.endsWith("Extend.aspx?dXNlcmlk=" + me.get("Id").getAsString()));
    }

    @Test
    public void theEndOfTheShowOpensTheEndPage() throws Exception {
        // A text message 直播已结束 arriving through LiveKit closes the room and starts the end page.
        LiveKit.receive(TextMessage.obtain("直播已结束"));
        Intent next = TestSupport.nextStarted(room);
        assertTrue(room.isFinishing());
        UserEndLiveActivity end = Robolectric.buildActivity(UserEndLiveActivity.class, next).setup().get();
        // The end page's grid holds four entries.
        assertEquals(4, ((GridView) end.findViewById(R.id.gridview)).getAdapter().getCount());
        TestSupport.click(end.findViewById(R.id.txtBack));
        assertTrue(end.isFinishing());
    }
}
