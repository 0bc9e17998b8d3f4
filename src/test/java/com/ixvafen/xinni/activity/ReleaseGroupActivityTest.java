/*
 * Drives the post-release screen end to end under Robolectric against the in-process backend, from
 * writing a fake picture on emulated storage through the picker, place, remind and pin screens to
 * what the backend stores and what a friend's feed shows. Screens opened for a result are built
 * from the intent the caller queued (answer), and their result is fed back (giveBack). Each answer
 * therefore needs exactly one giveBack, in the same order, before the caller reads the outcome.
 * setUp logs in a fresh user and resets the static pin type and area name, which outlive any one
 * activity.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;
import com.luck.picture.lib.PaiSheActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseGroupActivityTest {
    /**
     * The logged-in user's record as TestSupport.logIn returns it; its "Id" is what the stored
     * post and coin balance are checked against.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000035");
        // These are static fields, so a province picked in one test (pinningNeedsBothAScopeAndDays
        // writes QUYU_AREA_NAME) would otherwise still be set when the next test opens the release
        // screen.
        Const.TOP_TYPE = 0;
        Const.QUYU_AREA_NAME = "";
    }

    /** Starts the screen the intent asks for, lets the test act on it, and hands its result back. */
    private static <T extends Activity> T answer(Activity caller, Class<T> type) {
        // peek leaves the pending request queued, so giveBack can later pop the same request and
        // route the result to the caller's onActivityResult with its request code.
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the oldest pending for-result start and delivers the answered screen's result code and
     * intent as they stand right now, so every click that sets the result must come first. Called
     * once per answer, in order; skipping one would make the next answer peek a stale intent.
     */
    private static void giveBack(Activity caller, Activity answered) {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(intent, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    /** Picks the gallery's one picture for the release screen. */
    private static void pickThePicture(ReleaseGroupActivity release) {
        TestSupport.click(release.findViewById(R.id.imgPhoto));
        ImageSelectorActivity selector = answer(release, ImageSelectorActivity.class);
        TestSupport.click(selector.findViewById(1));
        // The confirm click must come before giveBack, because giveBack reads the selector's
        // result at the moment it is called.
        TestSupport.click(selector.findViewById(android.R.id.button1));
        giveBack(release, selector);
    }

    @Test
    public void postWithPictureAndPlaceIsPublished() throws Exception {
        // Mounting the emulated storage makes getExternalStorageDirectory usable, so the picker
        // can find the file written below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/sea.png");
        picture.getParentFile().mkdirs();
        // The first four bytes match the start of the PNG signature and the rest are arbitrary;
        // the whole array is compared byte for byte with the uploaded file further down.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        Files.write(picture.toPath(), bytes);
        // Static location fields set before the place screen opens; for these coordinates the test
        // expects "天安门广场" as the first place row.
        AMapLocationClient.latitude = 39.9090;
        AMapLocationClient.longitude = 116.3970;
        AMapLocationClient.city = "北京市";

        JsonObject friend = TestSupport.registerUser("13800000036", "pw123456");
        // Friendship is stored as a map of maps and written in both directions so that each user's
        // friend list contains the other; computeIfAbsent creates the inner map the first time a
        // user gains a friend.
        BackendServer.store.friends.computeIfAbsent(friend.get("Id").getAsInt(), k -> new HashMap<>()).put(me.get("Id").getAsInt(), "");
        BackendServer.store.friends.computeIfAbsent(me.get("Id").getAsInt(), k -> new HashMap<>()).put(friend.get("Id").getAsInt(), "");
        // The release screen is reached through the feed's tv_img button, so it runs with the
        // intent the feed builds rather than an empty one.
        GroupActivity feed = Robolectric.buildActivity(GroupActivity.class).setup().get();
        TestSupport.click(feed.findViewById(R.id.tv_img));
        ReleaseGroupActivity release = answer(feed, ReleaseGroupActivity.class);
        TestSupport.fill(release, R.id.et_details, "今天去看海");
        pickThePicture(release);

        TestSupport.click(release.findViewById(R.id.llNowPlace));
        NowPlaceActivity place = answer(release, NowPlaceActivity.class);
        android.support.v7.widget.RecyclerView places = place.findViewById(R.id.recyclerview_place);
        // Place rows arrive asynchronously; reading child 0 before this wait would hit an empty
        // list.
        TestSupport.waitUntil(() -> places.getChildCount() > 0);
        assertEquals("天安门广场", ((TextView) places.getChildAt(0).findViewById(R.id.adname)).getText().toString());
        TestSupport.click(places.getChildAt(0));
        // The area label is only checked after the result has been handed back, since the release
        // screen learns the place from that result.
        giveBack(release, place);
        assertEquals("天安门广场", ((TextView) release.findViewById(R.id.tvAreaName)).getText().toString());

        TestSupport.click(release.findViewById(R.id.llRemindWho));
        RemindWhoActivity remind = answer(release, RemindWhoActivity.class);
        android.support.v7.widget.RecyclerView friends = remind.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> friends.getChildCount() > 0);
        // Ticks the first friend row (the only friend registered here) and confirms with tv_edit,
        // so the result carries that friend's id.
        TestSupport.click(friends.getChildAt(0));
        TestSupport.click(remind.findViewById(R.id.tv_edit));
        giveBack(release, remind);

        TestSupport.click(release.findViewById(R.id.tv_edit));
        // Publishing involves uploads and a server call, so the test waits for the screen to
        // finish before reading the toast and the store.
        TestSupport.waitUntil(release::isFinishing);
        assertEquals("发布动态成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = BackendServer.store.posts.get(0);
        assertEquals(me.get("Id").getAsInt(), post.get("UserId").getAsInt());
        assertEquals("今天去看海", post.get("Content").getAsString());
        assertEquals("天安门广场", post.get("AreaName").getAsString());
        // With one reminded friend, AbIdList is expected to be exactly that friend's id as a
        // string, with no separator.
        assertEquals(friend.get("Id").getAsString(), post.get("AbIdList").getAsString());
        String big = post.getAsJsonArray("PictureList").get(0).getAsJsonObject().get("BigImage").getAsString();
        // BigImage holds a full address; the store's files map is keyed by the part from "/files/"
        // onward, so for "…/files/a.png" the key is "/files/a.png".
        assertArrayEquals(bytes, BackendServer.store.files.get(big.substring(big.indexOf("/files/"))));

        // The friend sees it in the feed.
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(friend, User.class));
        // After putUser swaps the saved user, a new feed screen loads as the friend, showing the
        // friend's view of the post.
        GroupActivity theirs = Robolectric.buildActivity(GroupActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rows = theirs.findViewById(R.id.recycle_view);
        // Waits for more than two rows, and the post is read from row 1, so row 0 is not the post.
        TestSupport.waitUntil(() -> rows.getChildCount() > 2);
        assertEquals("今天去看海", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // The viewer loads the uploaded picture from the server.
        TestSupport.click(rows.getChildAt(1).findViewById(R.id.gi_img));
        // The viewer is built from the intent the feed started when the picture grid was tapped.
        PicViewerActivity viewer = Robolectric.buildActivity(PicViewerActivity.class, TestSupport.nextStarted(theirs)).setup().get();
        android.view.ViewGroup pages = viewer.findViewById(R.id.view_pager);
        // A drawable on the first page appears only once the picture has been fetched from the
        // backend.
        TestSupport.waitUntil(() -> ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() != null);
    }

    /** A post with a picture whose pin is refused goes out once the pin is dropped. */
    @Test
    public void aPostWithAPictureIsPublishedAfterARefusedPin() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/hill.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        // Ten coins fall short of the default pin price: five days at four a day costs 20, which
        // produces the refusal toast below.
        BackendServer.store.user(me.get("Id").getAsInt()).addProperty("CoinAmount", "10");
        ReleaseGroupActivity release = Robolectric.buildActivity(ReleaseGroupActivity.class).setup().get();
        TestSupport.fill(release, R.id.et_details, "周末爬山");
        pickThePicture(release);
        TestSupport.click(release.findViewById(R.id.rlTop));
        // tv1 in the pin dialog sets a pin scope, so the day picker is enabled.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        TestSupport.click(release.findViewById(R.id.rlDayNum));
        // The positive button accepts the dialog's default choice; in
        // pinningNeedsBothAScopeAndDays the same click yields "5天".
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestSupport.waitUntil(() -> "所选置顶需20元，余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing while the refused pin is still set: the test waits for the screen's dialog to
        // close and then expects nothing posted.
        TestSupport.click(release.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> !release.dialog.isShowing());
        assertTrue(BackendServer.store.posts.isEmpty());

        TestSupport.click(release.findViewById(R.id.rlTop));
        // tv0 drops the pin, after which the same post, picture included, is accepted and the
        // screen finishes.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv0));
        TestSupport.click(release.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(release::isFinishing);
        assertEquals(1, BackendServer.store.posts.get(0).getAsJsonArray("PictureList").size());
    }

    @Test
    public void pinningNeedsBothAScopeAndDays() throws Exception {
        BackendServer.store.user(me.get("Id").getAsInt()).addProperty("CoinAmount", "10");
        ReleaseGroupActivity release = Robolectric.buildActivity(ReleaseGroupActivity.class).setup().get();
        // Without a pin scope the day picker is refused with a toast instead of opening.
        TestSupport.click(release.findViewById(R.id.rlDayNum));
        assertEquals("请先选择推荐置顶", ShadowToast.getTextOfLatestToast());

        TestSupport.click(release.findViewById(R.id.rlTop));
        // tv2 opens the province chooser with a plain start, not for a result, so the intent is
        // taken with getNextStartedActivity.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        Intent chooser = shadowOf(release).getNextStartedActivity();
        TopChooseProvinceActivity provinces = Robolectric.buildActivity(TopChooseProvinceActivity.class, chooser).setup().get();
        android.support.v7.widget.RecyclerView rows = provinces.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> rows.getChildCount() > 1);
        String province = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        TestSupport.click(rows.getChildAt(0));
        // Picking a province writes the static Const.QUYU_AREA_NAME directly instead of returning
        // a result, which is why setUp resets it.
        assertEquals(province, Const.QUYU_AREA_NAME);
        TestSupport.click(release.findViewById(R.id.rlTop));
        // Switches the scope to tv1; publishing then fails because no day count has been chosen
        // yet.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        TestSupport.click(release.findViewById(R.id.tv_edit));
        assertEquals("请选择置顶天数", ShadowToast.getTextOfLatestToast());

        TestSupport.click(release.findViewById(R.id.rlDayNum));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestSupport.waitUntil(() -> "所选置顶需20元，余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.store.posts.isEmpty());

        // The balance is raised in the backend store, so the next day pick is checked against 100
        // coins.
        BackendServer.store.user(me.get("Id").getAsInt()).addProperty("CoinAmount", "100");
        TestSupport.click(release.findViewById(R.id.rlDayNum));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TextView days = release.findViewById(R.id.tvDayNum);
        // "5天" appears only when the day pick is accepted, confirming the default choice is five
        // days.
        TestSupport.waitUntil(() -> "5天".equals(days.getText().toString()));
        // A pinned post with a video recorded in the picker's camera.
        android.support.v7.widget.RecyclerView grid = release.findViewById(R.id.recycler);
        // The grid's first cell opens the picture picker; its button2 opens the camera screen.
        TestSupport.click(grid.getChildAt(0));
        PictureSelectorActivity selector = answer(release, PictureSelectorActivity.class);
        TestSupport.click(selector.findViewById(android.R.id.button2));
        PaiSheActivity camera = answer(selector, PaiSheActivity.class);
        TestSupport.click(camera.findViewById(R.id.tv_paishe));
        TestSupport.click(camera.findViewById(R.id.bt_shoot));
        // Results are handed back from the inside out: the camera to the picker first, then the
        // picker to the release screen. In the other order, the release screen would receive the
        // picker's result before the picker held the video.
        giveBack(selector, camera);
        giveBack(release, selector);
        TestSupport.click(release.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(release::isFinishing);
        JsonObject post = BackendServer.store.posts.get(0);
        assertEquals(5, post.get("DayNum").getAsInt());
        // Five days nationwide at 4 a day.
        assertEquals(80, BackendServer.store.user(me.get("Id").getAsInt()).get("CoinAmount").getAsDouble(), 0);
        String video = post.getAsJsonArray("VideoList").get(0).getAsJsonObject().get("VideoPath").getAsString();
        // Unlike BigImage, VideoPath is used as the files key as it stands; the stored video is
        // expected to be empty.
        assertEquals(0, BackendServer.store.files.get(video).length);
    }
}
