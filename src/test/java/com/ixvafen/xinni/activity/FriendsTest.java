/*
 * Robolectric tests of the friend screens, driving real activities against the in-process backend
 * with two users: 阿强, who is logged in, and 小明. Server state is arranged by calling backend
 * functions directly. Screens are built with Robolectric or from the intents that their clicks
 * start, and results are read from toasts, dialogs, the rows' shown text and the backend's store.
 * Replies arrive asynchronously, so most checks poll with waitUntil. Switching the current user
 * means writing that user into UserUtil before building a screen, and only screens built
 * afterwards are expected to show that user's data.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.NewFriendBean;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.ApiService;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.UserUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friend requests, the friend list, a friend's page and remark, finding people. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * The logged-in user's backend record; its Id and nickname are used throughout.
     */
    private JsonObject me;
    private JsonObject other;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // registerUser and logIn hand back JSON records, and the nicknames added to them are the
        // names the tests later expect the screens to show.
        other = TestSupport.registerUser("13900000002", "pw123456");
        other.addProperty("NicName", "小明");
        me = TestSupport.logIn("13900000001");
        me.addProperty("NicName", "阿强");
    }

    static void logInAs(JsonObject user) {
        // Saves the user as the app's current user, so only screens built after this call are
        // expected to reflect that user.
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(user, User.class));
    }

    /** Makes the two users friends through the server's own request and acceptance. */
    static void makeFriends(JsonObject a, JsonObject b) {
        JsonObject p = new JsonObject();
        // First a asks b to become friends.
        p.add("userid", a.get("Id"));
        p.add("friendid", b.get("Id"));
        BackendServer.call("ApplyFriend", p);
        // add replaces the existing members, so the same object now says that b accepts the
        // request from a.
        p.add("userid", b.get("Id"));
        p.add("friendid", a.get("Id"));
        BackendServer.call("PassFriendApply", p);
    }

    static void waitToast(String text) throws InterruptedException {
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a list that shows the text. */
    static View row(View list, String text) {
        // Only direct children are searched, and a match is by substring, so asking for "友1" would
        // also match a row showing "友10".
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (WalletSupport.shown(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // start-up code has run when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void waitFriendShown(JsonObject user, String name) throws InterruptedException {
        // Each call switches user and then builds a fresh list screen, so the rows reflect that
        // user's friends as loaded from the backend.
        logInAs(user);
        View rows = Robolectric.buildActivity(MyFriendActivity.class).setup().get().findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(rows).contains(name));
    }

    @Test
    public void askAcceptAndSeeEachOtherInTheFriendList() throws Exception {
        ApplyFriendActivity apply = open(ApplyFriendActivity.class,
                new Intent().putExtra("id", other.get("Id").getAsInt()));
        View ask = apply.findViewById(R.id.tv_agree_apply);
        // Waiting for the ask button to show gives the profile time to load before its nickname is
        // checked.
        TestSupport.waitUntil(() -> ask.getVisibility() == View.VISIBLE);
        assertEquals("小明", ((TextView) apply.findViewById(R.id.tvNicName)).getText().toString());
        TestSupport.click(ask);
        waitToast("已申请");

        // From here the other user takes over, finds the request and accepts it.
        logInAs(other);
        NewFriendActivity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        View list = requests.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("阿强"));
        TestSupport.click(row(list, "阿强"));
        // The tap on the row starts the detail screen by intent, and that intent is replayed here
        // to build it.
        NewFriendDetailActivity detail = open(NewFriendDetailActivity.class, TestSupport.nextStarted(requests));
        TestSupport.click(detail.findViewById(R.id.tv_agree_apply));
        waitToast("已同意");
        assertTrue(detail.isFinishing());

        // Both sides are checked because the acceptance is expected to put each user in the
        // other's list.
        waitFriendShown(other, "阿强");
        waitFriendShown(me, "小明");
    }

    @Test
    public void aLongListWithManyNamesUnderHashIsShown() throws Exception {
        // Holds 32 markers, one per friend: a letter becomes the name's first character and a '#'
        // becomes the digit i % 10, so sixteen of the names start with a digit.
        String letters = "H#GL####ET#L####OL##KH#D##RDJLS#";
        for (int i = 0; i < letters.length(); i++) {
            // Phones run from 13900000110 for i = 0 to 13900000141 for i = 31, all eleven digits
            // long.
            JsonObject friend = TestSupport.registerUser("139000001" + (10 + i), "pw123456");
            // For example, i = 0 gives "H友0", i = 1 gives "1友1" and i = 30 gives "S友30".
            friend.addProperty("NicName", (letters.charAt(i) == '#' ? "" + i % 10 : "" + letters.charAt(i)) + "友" + i);
            makeFriends(me, friend);
        }
        // The test passes once the row for i = 30 appears in the loaded list of all 32 friends.
        waitFriendShown(me, "S友30");
    }

    @Test
    public void anEmptyFriendListSaysSo() throws Exception {
        // The user from setUp has no friends yet, so the list screen reports the empty result with
        // a toast.
        Robolectric.buildActivity(MyFriendActivity.class).setup();
        waitToast("暂无好友");
    }

    @Test
    public void aRepeatedRequestIsRefusedAndOwnProfileHasNoButtons() throws Exception {
        ApplyFriendActivity apply = open(ApplyFriendActivity.class,
                new Intent().putExtra("id", other.get("Id").getAsInt()));
        View ask = apply.findViewById(R.id.tv_agree_apply);
        TestSupport.waitUntil(() -> ask.getVisibility() == View.VISIBLE);
        TestSupport.click(ask);
        waitToast("已申请");
        // Clears the toast record so that the null check below sees only what the second tap
        // produced.
        ShadowToast.reset();
        TestSupport.click(ask);
        // The loading dialog closing marks the end of the second request, after which there is no
        // toast and the store still holds a single request.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.store.friendRequests.size());

        ApplyFriendActivity own = open(ApplyFriendActivity.class, new Intent().putExtra("id", me.get("Id").getAsInt()));
        TextView name = own.findViewById(R.id.tvNicName);
        TestSupport.waitUntil(() -> "阿强".equals(name.getText().toString()));
        assertEquals(View.GONE, own.findViewById(R.id.tv_agree_apply).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.tv_chat).getVisibility());
    }

    @Test
    public void remarkNameIsRequiredThenShown() throws Exception {
        makeFriends(me, other);
        SetFriendRemarksActivity remarks = open(SetFriendRemarksActivity.class,
                new Intent().putExtra("friendid", other.get("Id").getAsInt()));
        // An empty remark is refused on the click itself, so the toast is checked without waiting.
        TestSupport.click(remarks.findViewById(R.id.tv_edit));
        assertEquals("备注名不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.fill(remarks, R.id.username, "老同学");
        TestSupport.click(remarks.findViewById(R.id.tv_edit));
        waitToast("修改备注成功");
        assertTrue(remarks.isFinishing());

        // This screen takes its id inside a bundle under "data", built with Bun, unlike the
        // screens that take a plain int extra.
        MyFriendDetailActivity detail = open(MyFriendDetailActivity.class,
                new Intent().putExtra("data", new Bun().putInt("id", other.get("Id").getAsInt()).ok()));
        TextView name = detail.findViewById(R.id.tvNicName);
        // Once the detail loads, the nickname field shows the remark instead of 小明.
        TestSupport.waitUntil(() -> "老同学".equals(name.getText().toString()));
        assertEquals("13900000002", ((TextView) detail.findViewById(R.id.tv_detailinfo_phone)).getText().toString());
        TestSupport.click(detail.findViewById(R.id.iv_avatar));
        PicViewerActivity viewer = open(PicViewerActivity.class, TestSupport.nextStarted(detail));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());
        TestSupport.click(detail.findViewById(R.id.tv_chat));
        Uri chat = TestSupport.nextStarted(detail).getData();
        assertEquals(other.get("Id").getAsString(), chat.getQueryParameter("targetId"));
        assertEquals("老同学", chat.getQueryParameter("title"));
    }

    @Test
    public void aFriendCanBeBlockedAndDeleted() throws Exception {
        makeFriends(me, other);
        // Connects the IM client as the logged-in user before the friend screens are used; the
        // callbacks ignore every outcome.
        RongIMClient.connect(me.get("Id").getAsString(), new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() {
            }

            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // The controller is kept so the list can be paused and resumed after the deletion.
        ActivityController<MyFriendActivity> friends = Robolectric.buildActivity(MyFriendActivity.class).setup();
        View rows = friends.get().findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(rows).contains("小明"));
        // The click goes to the row's inner ll_item view rather than to the row itself.
        TestSupport.click(row(rows, "小明").findViewById(R.id.ll_item));
        MyFriendDetailActivity detail = open(MyFriendDetailActivity.class, TestSupport.nextStarted(friends.get()));
        TextView name = detail.findViewById(R.id.tvNicName);
        TestSupport.waitUntil(() -> "小明".equals(name.getText().toString()));

        // tv_img opens a menu dialog, and its black-list entry asks for confirmation; button1 is
        // that confirmation's positive button.
        TestSupport.click(detail.findViewById(R.id.tv_img));
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        TestSupport.click(menu.findViewById(R.id.dialog_tvBlack));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        waitToast("加入黑名单成功");
        assertTrue(BackendServer.store.blacklist.get(me.get("Id").getAsInt()).contains(other.get("Id").getAsInt()));
        // The detail reloads after blocking, so the test waits for friendDetail.IsBlack to reach 1
        // before reopening the menu, whose entry should then offer removal.
        TestSupport.waitUntil(() -> detail.friendDetail.IsBlack == 1);
        TestSupport.click(detail.findViewById(R.id.tv_img));
        assertEquals("移除黑名单", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tvBlack)).getText().toString());

        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tvDelete));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        waitToast("删除好友成功");
        // Deletion clears the friendship on both sides in the store.
        assertTrue(BackendServer.store.friends.get(me.get("Id").getAsInt()).isEmpty());
        assertTrue(BackendServer.store.friends.get(other.get("Id").getAsInt()).isEmpty());
        // Back on the friend list, the last friend is gone.
        friends.pause().resume();
        // Resuming reloads the list; with no friends left it toasts again, and only the row
        // reading 没有更多了 remains.
        waitToast("暂无好友");
        assertEquals("没有更多了\n", WalletSupport.shown(rows));
    }

    @Test
    public void aUserIsFoundByPhone() throws Exception {
        FriendsFoundActivity found = Robolectric.buildActivity(FriendsFoundActivity.class).setup().get();
        // Filling the phone field alone brings up the match, and the result area is then tapped to
        // open the apply screen.
        TestSupport.fill(found, R.id.f_phone, "13900000002");
        View list = found.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("小明"));
        TestSupport.click(found.findViewById(R.id.uf_foundrl));
        Intent next = TestSupport.nextStarted(found);
        assertEquals(ApplyFriendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.get("Id").getAsInt(), next.getIntExtra("id", 0));

        // An unknown number gives a dialog with the message and its 确定 button, and starts no
        // screen.
        TestSupport.fill(found, R.id.f_phone, "13700000000");
        TestSupport.click(found.findViewById(R.id.uf_foundrl));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该用户不存在\n确定\n", WalletSupport.shown(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)));
        assertEquals(null, shadowOf(found).getNextStartedActivity());
    }

    @Test
    public void aScannedCodeOpensTheApplyScreen() throws Exception {
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        // CaptureActivity.scannedText sets what the scanner reports; non-numeric text like this
        // starts nothing.
        CaptureActivity.scannedText = "网址";
        TestSupport.click(add.findViewById(R.id.rlCode));
        scan(add);
        assertEquals(null, shadowOf(add).getNextStartedActivity());

        // Scanning one's own Id opens the apply screen with the ask button hidden.
        CaptureActivity.scannedText = me.get("Id").getAsString();
        TestSupport.click(add.findViewById(R.id.rlCode));
        scan(add);
        Intent next = TestSupport.nextStarted(add);
        assertEquals(ApplyFriendActivity.class.getName(), next.getComponent().getClassName());
        ApplyFriendActivity own = open(ApplyFriendActivity.class, next);
        TextView ownName = own.findViewById(R.id.tvNicName);
        TestSupport.waitUntil(() -> "阿强".equals(ownName.getText().toString()));
        assertEquals(View.GONE, own.findViewById(R.id.tv_agree_apply).getVisibility());

        CaptureActivity.scannedText = other.get("Id").getAsString();
        TestSupport.click(add.findViewById(R.id.rlCode));
        scan(add);
        ApplyFriendActivity apply = open(ApplyFriendActivity.class, TestSupport.nextStarted(add));
        TextView name = apply.findViewById(R.id.tvNicName);
        TestSupport.waitUntil(() -> "小明".equals(name.getText().toString()));
        TestSupport.click(apply.findViewById(R.id.tv_agree_apply));
        waitToast("已申请");
    }

    /** Runs the scanner that the screen started and hands its answer back. */
    private static void scan(AddFriendActivity add) throws InterruptedException {
        Intent scanner = TestSupport.nextStarted(add);
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get());
        // receiveResult hands the scanner's result code and intent to the add screen, as if the
        // scanner had finished.
        shadowOf(add).receiveResult(scanner, capture.getResultCode(), capture.getResultIntent());
    }

    @Test
    public void acceptingWithoutAConnectionClosesTheLoadingDialog() throws Exception {
        // Only Id is set on the bean, which the detail screen receives inside a bundle under
        // "data".
        NewFriendBean asker = new NewFriendBean();
        asker.Id = other.get("Id").getAsInt();
        Bundle data = new Bundle();
        data.putSerializable("NewFriendBean", asker);
        NewFriendDetailActivity detail = open(NewFriendDetailActivity.class, new Intent().putExtra("data", data));
        Field service = Net.class.getDeclaredField("service");
        service.setAccessible(true);
        // The working service is saved first so that it can be put back.
        Object reachable = Net.getService();
        service.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:1/WebService/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class));
        try {
            TestSupport.click(detail.findViewById(R.id.tv_agree_apply));
            // The test passes only if the loading dialog is dismissed after the failed request.
            TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restoring in finally keeps a failing wait from leaving the static field broken for
            // later tests.
            service.set(null, reachable);
        }
    }
}
