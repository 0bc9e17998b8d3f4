/*
 * Exercises the friends feed through its screen and checks the results against the backend store:
 * likes, comments and replies, flower rewards, sharing, deleting and the media viewers. setUp
 * registers a friend named 阿明, logs in as the current user, and records the friendship in both
 * directions of the store's friends map. It then saves one post by the friend. Each test calls
 * open(), which waits for the list to fill, and then works on row 1, the newest post under the
 * banner. popup() clicks that row's menu icon afresh on each call and returns a view from the
 * newest popup.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {
    private JsonObject me;
    private JsonObject friend;
    /**
     * Set by open(); each test that uses the feed must call it first.
     */
    private GroupActivity feed;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        friend = TestSupport.registerUser("13800000341", "pw123456");
        friend.addProperty("NicName", "阿明");
        me = TestSupport.logIn("13800000340");
        // Both directions are stored, so each user is the other's friend whichever side is looked
        // up.
        BackendServer.store.friends.computeIfAbsent(id(me), k -> new HashMap<>()).put(id(friend), "");
        BackendServer.store.friends.computeIfAbsent(id(friend), k -> new HashMap<>()).put(id(me), "");
        // The friend's post is the only post unless a test saves another.
        post(friend, "周末爬山");
    }

    static int id(JsonObject user) {
        return user.get("Id").getAsInt();
    }

    /** A post saved on the server as the user's own publish would save it. */
    static void post(JsonObject user, String content) {
        // Goes straight to SaveDongtai with just userid and content, so the post has no picture or
        // video.
        JsonObject p = new JsonObject();
        p.addProperty("userid", id(user));
        p.addProperty("content", content);
        BackendServer.call("SaveDongtai", p);
    }

    private void open() throws Exception {
        feed = Robolectric.buildActivity(GroupActivity.class).setup().get();
        list = feed.findViewById(R.id.recycle_view);
        // More than two children means the banner, the post row and at least one further row have
        // been laid out.
        TestSupport.waitUntil(() -> list.getChildCount() > 2);
    }

    /** The first post's row (the banner is row 0). */
    private View row() {
        return list.getChildAt(1);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View popup(int id) {
        // A fresh popup is opened on every call, so each action needs its own popup call rather
        // than a view kept from an earlier one.
        TestSupport.click(row().findViewById(R.id.gi_usercomimg));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(id);
    }

    @Test
    public void feedShowsAFriendsPostUnderTheBanner() throws Exception {
        open();
        assertEquals("阿明", text(row(), R.id.tv_name));
        assertEquals("周末爬山", text(row(), R.id.tv_content));
        // The friend's post shows their nickname and content, and it has no delete button.
        assertEquals(View.GONE, row().findViewById(R.id.gi_delete).getVisibility());
        TestSupport.waitUntil(() -> row().findViewById(R.id.tv_all).getVisibility() == View.GONE);
        View banner = list.getChildAt(0).findViewById(R.id.convenientBanner);
        // The banner fills after its images load, so the test waits for its first child.
        TestSupport.waitUntil(() -> ((android.view.ViewGroup) banner).getChildCount() > 0);
    }

    @Test
    public void likeAndUnlike() throws Exception {
        open();
        TestSupport.click(popup(R.id.ll_pop_like));
        // Liking shows 1人觉得很赞, and the liker's name is the phone number because the current user
        // has no nickname.
        TestSupport.waitUntil(() -> "1人觉得很赞".equals(text(row(), R.id.gi_likepeople)));
        assertEquals("13800000340", text(row(), R.id.tvLikePeople));
        assertEquals(1, BackendServer.store.likes.size());

        // With the like in place the menu offers 取消赞. Clicking it removes the like and hides the
        // whole like strip.
        assertEquals("取消赞", text(popup(R.id.ll_pop_like), R.id.tv_pop_like));
        TestSupport.click(popup(R.id.ll_pop_like));
        TestSupport.waitUntil(() -> row().findViewById(R.id.lay_like).getVisibility() == View.GONE);
        assertTrue(BackendServer.store.likes.isEmpty());
    }

    @Test
    public void commentReplyAndDeleteMyComment() throws Exception {
        JsonObject theirs = new JsonObject();
        theirs.addProperty("userid", id(friend));
        // The friend's comment is stored before the feed opens, so the current user's comment is
        // the second child.
        theirs.addProperty("messageid", BackendServer.store.posts.get(0).get("Id").getAsInt());
        theirs.addProperty("flag", 0);
        theirs.addProperty("content", "山顶见");
        BackendServer.call("SaveComment", theirs);
        open();
        TestSupport.click(popup(R.id.ll_pop_comment));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.input_rl).getVisibility());
        TestSupport.fill(feed, R.id.et_comment, "好风景");
        TestSupport.click(feed.findViewById(R.id.btn_sendComment));
        TestSupport.waitUntil(() -> "评论朋友圈成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> comments().getChildCount() == 2);
        assertEquals("13800000340：好风景", text(comments().getChildAt(1), R.id.tv_conent));

        // Clicking the friend's comment switches to reply mode, shown by the hint 回复 阿明:. A blank
        // reply is then refused with a toast, and nothing is added.
        TestSupport.click(comments().getChildAt(0));
        assertEquals("回复 阿明:", ((TextView) feed.findViewById(R.id.et_comment)).getHint().toString());
        TestSupport.fill(feed, R.id.et_comment, " ");
        TestSupport.click(feed.findViewById(R.id.btn_sendComment));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.fill(feed, R.id.et_comment, "下次一起");
        TestSupport.click(feed.findViewById(R.id.btn_sendComment));
        TestSupport.waitUntil(() -> comments().getChildCount() == 3);
        assertEquals("13800000340回复阿明：下次一起", text(comments().getChildAt(2), R.id.tv_conent));
        // After a reply, 评论 writes a comment again.
        TestSupport.click(popup(R.id.ll_pop_comment));
        // Opening 评论 from the menu leaves reply mode. The next text is stored as a plain comment,
        // not as a reply.
        assertEquals("评论", ((TextView) feed.findViewById(R.id.et_comment)).getHint().toString());
        TestSupport.fill(feed, R.id.et_comment, "再看日出");
        TestSupport.click(feed.findViewById(R.id.btn_sendComment));
        TestSupport.waitUntil(() -> comments().getChildCount() == 4);
        assertEquals("13800000340：再看日出", text(comments().getChildAt(3), R.id.tv_conent));

        // Clicking the user's own comment at index 1 asks to delete it. Confirming leaves 山顶见 and
        // 下次一起 first in the store.
        TestSupport.click(comments().getChildAt(1));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        TestSupport.waitUntil(() -> comments().getChildCount() == 3);
        assertEquals("山顶见", BackendServer.store.comments.get(0).get("Content").getAsString());
        assertEquals("下次一起", BackendServer.store.comments.get(1).get("Content").getAsString());
    }

    @Test
    public void flowersAreSentWhileTheCoinsLast() throws Exception {
        // Starting with 10 coins, 3 flowers leave 7.00 and add 3 to the friend's ReceiveTotal.
        // Then 8 flowers exceed the 7 left, so the send is refused and ReceiveTotal stays 3.
        BackendServer.store.user(id(me)).addProperty("CoinAmount", "10");
        open();
        TestSupport.click(popup(R.id.ll_pop_rewards));
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        ((TextView) reward.findViewById(R.id.et_number)).setText("3");
        TestSupport.click(reward.findViewById(R.id.positiveButton));
        TestSupport.waitUntil(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, BackendServer.store.user(id(friend)).get("ReceiveTotal").getAsInt());
        assertEquals("7.00", BackendServer.store.user(id(me)).get("CoinAmount").getAsString());

        TestSupport.click(popup(R.id.ll_pop_rewards));
        reward = ShadowDialog.getLatestDialog();
        ((TextView) reward.findViewById(R.id.et_number)).setText("8");
        TestSupport.click(reward.findViewById(R.id.positiveButton));
        TestSupport.waitUntil(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, BackendServer.store.user(id(friend)).get("ReceiveTotal").getAsInt());
    }

    @Test
    public void shareToWechatCarriesTheShareLink() throws Exception {
        open();
        TestSupport.click(popup(R.id.ll_pop_share));
        // The share dialog's first item is Wechat. The last entry in ShareSDK.shares carries the
        // share url and the platform.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        List<Platform.ShareParams> shares = ShareSDK.shares;
        Platform.ShareParams shared = shares.get(shares.size() - 1);
        assertEquals(com.ixvafen.xinni.network.Const.HOST + "/share.html", shared.url);
        assertEquals("Wechat", shared.platform);
    }

    @Test
    public void myOwnPostCanBeDeleted() throws Exception {
        // The user's own post is newer, so it is row 1 and has a delete button. Deleting it brings
        // the friend's post back to row 1 and leaves one post in the store.
        post(me, "我的动态");
        open();
        assertEquals("我的动态", text(row(), R.id.tv_content));
        TestSupport.click(row().findViewById(R.id.gi_delete));
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> "周末爬山".equals(text(row(), R.id.tv_content)));
        assertEquals(1, BackendServer.store.posts.size());
    }

    @Test
    public void pictureAndVideoOpenTheirViewers() throws Exception {
        // A post with a small picture, a big picture and a video path. The picture opens
        // PicViewerActivity with GroupPicture entries holding the big image, and the video icon
        // passes the path as stored.
        JsonObject p = new JsonObject();
        p.addProperty("userid", id(friend));
        p.addProperty("pathlist", "http://127.0.0.1/files/s.png");
        p.addProperty("bigimage", "http://127.0.0.1/files/b.png");
        p.addProperty("videopath", "/files/v.mp4");
        BackendServer.call("SaveDongtai", p);
        open();
        TestSupport.click(row().findViewById(R.id.gi_img));
        Intent pictures = TestSupport.nextStarted(feed);
        assertEquals(PicViewerActivity.class.getName(), pictures.getComponent().getClassName());
        java.util.ArrayList<?> pics = (java.util.ArrayList<?>) pictures.getBundleExtra("data").getSerializable("pics");
        assertEquals("http://127.0.0.1/files/b.png", ((com.ixvafen.xinni.beans.GroupPicture) pics.get(0)).BigImage);
        TestSupport.click(row().findViewById(R.id.imgVideo));
        Intent video = TestSupport.nextStarted(feed);
        assertEquals(PalyVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("/files/v.mp4", video.getStringExtra("videoPath"));
    }

    private android.view.ViewGroup comments() {
        // Looked up through row() on every call, so the current row 1 is always read.
        return row().findViewById(R.id.lay_comment);
    }
}
