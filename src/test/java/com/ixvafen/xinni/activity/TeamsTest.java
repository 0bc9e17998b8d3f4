/*
 * Exercises group chats end to end: building a group from friends with a pinned province,
 * renaming, nicknames, muting, announcements, invites, removal, leaving, dismissing, and
 * recommended groups. Groups are mostly created straight through the backend's BuildTeam with
 * team(). Screens are opened as a chosen user via FriendsTest.logInAs, so a test switches between
 * owner and member by logging in again and building a fresh screen. Results such as membership,
 * nicknames and team fields are read back from BackendServer.store.
 */
package com.ixvafen.xinni.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.server.BackendServer;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group chats. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
    private JsonObject me;
    private JsonObject owner;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.registerUser("13900000101", "pw123456");
        me.addProperty("NicName", "小李");
        owner = TestSupport.registerUser("13900000102", "pw123456");
        owner.addProperty("NicName", "群主");
        // Coins enough for the pins that the tests buy.
        me.addProperty("CoinAmount", "100");
        owner.addProperty("CoinAmount", "100");
        // The pin type is static, so a pin picked in one test would otherwise carry into the next
        // screen.
        Const.TOP_TYPE = 0;
    }

    /** A team of the owner built through the server's BuildTeam, with these parameters; its id. */
    private static int team(JsonObject owner, String name, Object... params) {
        JsonObject p = new JsonObject();
        p.add("userid", owner.get("Id"));
        p.addProperty("teamname", name);
        for (int i = 0; i < params.length; i += 2) {
            // Values go through String.valueOf, so ints and JSON ids alike are sent as strings:
            // ("topnum", 4, "daynum", 3) sends topnum=4 and daynum=3. An odd count throws
            // ArrayIndexOutOfBoundsException.
            p.addProperty((String) params[i], String.valueOf(params[i + 1]));
        }
        // The new team's id comes back in the reply's "teamid" field.
        return ((JsonObject) BackendServer.call("BuildTeam", p).data).get("teamid").getAsInt();
    }

    private static void befriend(JsonObject a, JsonObject b) {
        // Friendship is written in both directions, creating each inner map on a user's first
        // friend.
        BackendServer.store.friends.computeIfAbsent(a.get("Id").getAsInt(), k -> new HashMap<>()).put(b.get("Id").getAsInt(), "");
        BackendServer.store.friends.computeIfAbsent(b.get("Id").getAsInt(), k -> new HashMap<>()).put(a.get("Id").getAsInt(), "");
    }

    private static boolean inTeam(JsonObject user, int team) {
        // Looks up the member collection the store keeps for the team id and checks the user's id
        // in it.
        return BackendServer.store.teamMembers.get(team).contains(user.get("Id").getAsInt());
    }

    private static String shown(View view) {
        return WalletSupport.shown(view);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The group's info screen as the user sees it, once the members have arrived. */
    private static TeamInfoActivity teamInfo(JsonObject user, int team) throws InterruptedException {
        // Logging in first matters because the screen reads the current user when it loads, which
        // decides owner-only controls and button texts.
        FriendsTest.logInAs(user);
        Bundle data = new Bundle();
        data.putInt("id", team);
        TeamInfoActivity info = open(TeamInfoActivity.class, new Intent().putExtra("data", data));
        // The member header is set only once the members have arrived, so its text marks the end
        // of loading.
        TestSupport.waitUntil(() -> shown(info.findViewById(R.id.f_name)).startsWith("全部群成员"));
        return info;
    }

    /** Types the text into the open InputNameDialog and confirms it. */
    private static void inputName(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(text);
        TestSupport.click(dialog.findViewById(R.id.tv_oncar_yes));
    }

    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting the title first ensures the click confirms the intended question and not an
        // older dialog.
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        TestSupport.click(dialog.findViewById(android.R.id.button1));
    }

    /** The invite ("+") or remove ("−") tile at the end of the member grid. */
    private static View tile(TeamInfoActivity info, int fromEnd) {
        ViewGroup grid = info.findViewById(R.id.recycler_showuser);
        // Counts from the end of the grid: with 4 children, fromEnd 2 is index 2 (invite) and
        // fromEnd 1 is index 3 (remove).
        return grid.getChildAt(grid.getChildCount() - fromEnd).findViewById(R.id.f_img);
    }

    @Test
    public void buildATeamFromFriendsAndOpenItFromMyTeams() throws Exception {
        JsonObject friend = TestSupport.registerUser("13900000103", "pw123456");
        friend.addProperty("NicName", "小红");
        befriend(me, friend);
        FriendsTest.logInAs(me);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/team.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2});

        TeamActivity teams = open(TeamActivity.class, new Intent());
        // Waits for the list's initial load to report its empty-state toast before clicking, so
        // the later reload is not confused with it.
        FriendsTest.waitToast("暂无好友");
        TestSupport.click(teams.findViewById(R.id.tv_edit));
        BuildTeamActivity build = open(BuildTeamActivity.class, TestSupport.nextStarted(teams));
        View friends = build.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(friends).contains("小红"));
        TestSupport.click(FriendsTest.row(friends, "小红"));
        TestSupport.click(build.findViewById(R.id.tv_edit));

        // The controller is kept so the form can be paused and resumed after the province chooser
        // closes.
        ActivityController<ImproveTeamInfoActivity> form = Robolectric.buildActivity(ImproveTeamInfoActivity.class,
                TestSupport.nextStarted(build)).setup();
        ImproveTeamInfoActivity improve = form.get();
        TestSupport.click(improve.findViewById(R.id.img_code));
        Intent pick = shadowOf(improve).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = open(ImageSelectorActivity.class, pick);
        TestSupport.click(selector.findViewById(1));
        // The selector's result is delivered straight after the click, with no confirm button,
        // unlike the release screen's picker.
        shadowOf(improve).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestSupport.fill(improve, R.id.et_name, "周末爬山");
        TestSupport.fill(improve, R.id.etIntro, "每周六出发");
        TestSupport.click(improve.findViewById(R.id.rl_SetUserApplyType));
        // tv1 in the apply-type dialog; the built team is expected to have AddType 1.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        // Pinned over a province, for the days picked.
        TestSupport.click(improve.findViewById(R.id.rlTop));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv2));
        TopTeamChooseProvinceActivity province = open(TopTeamChooseProvinceActivity.class, TestSupport.nextStarted(improve));
        View provinces = province.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(provinces).contains("贵州"));
        TestSupport.click(FriendsTest.row(provinces, "贵州"));
        // The chooser closes itself after a pick and returns no result.
        assertTrue(province.isFinishing());
        // The label is checked only after this pause and resume cycle, which gives the form a
        // chance to read the chosen province.
        form.pause().resume();
        assertEquals("贵州", shown(improve.findViewById(R.id.tvTopType)).trim());
        TestSupport.click(improve.findViewById(R.id.rlDayNum));
        // Accepting the day dialog's default gives five days, matching DayNum in the stored team.
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("5", shown(improve.findViewById(R.id.tvDayNum)).trim());
        TestSupport.click(improve.findViewById(R.id.tv_edit));
        FriendsTest.waitToast("新建群组成功");

        JsonObject built = BackendServer.store.teams.get(0);
        int id = built.get("Id").getAsInt();
        Uri chat = TestSupport.nextStarted(improve).getData();
        assertEquals(String.valueOf(id), chat.getQueryParameter("targetId"));
        assertEquals("每周六出发", built.get("Description").getAsString());
        assertTrue(built.get("ImagePath").getAsString().contains("/files/"));
        // The expected values, in order, are AddType, TopAreaId, TopNum and DayNum of the stored
        // team.
        assertEquals(Arrays.asList(1, 1, 3, 5), Arrays.asList(built.get("AddType").getAsInt(),
                built.get("TopAreaId").getAsInt(), built.get("TopNum").getAsInt(), built.get("DayNum").getAsInt()));
        // The builder and the picked friend both become members.
        assertTrue(inTeam(me, id) && inTeam(friend, id));

        teams = open(TeamActivity.class, new Intent());
        View list = teams.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(list).contains("周末爬山"));
        TestSupport.click(FriendsTest.row(list, "周末爬山"));
        // Opening the group from the team list leads to the same chat address the builder was sent
        // to.
        assertEquals(chat, TestSupport.nextStarted(teams).getData());
    }

    @Test
    public void daysAreOfferedOnlyOnceAPinIsChosen() throws Exception {
        FriendsTest.logInAs(me);
        Bundle data = new Bundle();
        // An empty idlist opens the form with no friends picked.
        data.putString("idlist", "");
        ImproveTeamInfoActivity improve = open(ImproveTeamInfoActivity.class, new Intent().putExtra("data", data));
        TestSupport.click(improve.findViewById(R.id.rlDayNum));
        assertEquals("请先选择推荐置顶", ShadowToast.getTextOfLatestToast());
        TestSupport.click(improve.findViewById(R.id.rlTop));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        assertEquals("全国", shown(improve.findViewById(R.id.tvTopType)).trim());

        // A second group of the same session starts without the first one's pin.
        ShadowToast.reset();
        improve = open(ImproveTeamInfoActivity.class, new Intent().putExtra("data", data));
        TestSupport.click(improve.findViewById(R.id.rlDayNum));
        assertEquals("请先选择推荐置顶", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameAsOwnerSetMyNicknameAndMute() throws Exception {
        int id = team(owner, "老同学", "idlist", me.get("Id"));
        TeamInfoActivity info = teamInfo(me, id);
        assertEquals("老同学", shown(info.findViewById(R.id.teamname)).trim());
        assertEquals("退出该群", ((TextView) info.findViewById(R.id.ls_btn)).getText().toString());
        // A member sees no mute control and is refused when renaming the team.
        assertEquals(View.GONE, info.findViewById(R.id.llSpeak).getVisibility());
        TestSupport.click(info.findViewById(R.id.oi_team));
        assertEquals("您不是群主，不能修改群名称", ShadowToast.getTextOfLatestToast());
        TestSupport.click(info.findViewById(R.id.llMyNicName));
        inputName("班长");
        FriendsTest.waitToast("修改昵称成功");
        // Nicknames are kept per team and then per user id.
        assertEquals("班长", BackendServer.store.teamNicknames.get(id).get(me.get("Id").getAsInt()));

        info = teamInfo(owner, id);
        // Two members: the owner and me.
        assertEquals("2人", shown(info.findViewById(R.id.tvMember)).trim());
        TestSupport.click(info.findViewById(R.id.oi_team));
        inputName("老同学会");
        FriendsTest.waitToast("修改群信息成功");
        assertEquals("老同学会", BackendServer.store.teams.get(0).get("Name").getAsString());
        TestSupport.click(info.findViewById(R.id.imgSpeak));
        confirm("确定禁止全员发言？");
        FriendsTest.waitToast("全体禁言成功");
        // Muting everyone is confirmed in a dialog and stored as the team's IsClose flag.
        assertTrue(BackendServer.store.teams.get(0).get("IsClose").getAsBoolean());
    }

    @Test
    public void theOwnerPostsTheAnnouncementAndMembersReadIt() throws Exception {
        int id = team(owner, "老同学", "idlist", me.get("Id"));
        TeamInfoActivity info = teamInfo(owner, id);
        TestSupport.click(info.findViewById(R.id.llAnnounce));
        GroupAnnounceActivity edit = open(GroupAnnounceActivity.class, TestSupport.nextStarted(info));
        TestSupport.fill(edit, R.id.aboutme, "周六聚餐");
        TestSupport.click(edit.findViewById(R.id.tv_edit));
        FriendsTest.waitToast("修改群公告成功");
        // The announcement editor closes itself after saving.
        assertTrue(edit.isFinishing());

        info = teamInfo(me, id);
        assertEquals("周六聚餐", shown(info.findViewById(R.id.tvAnnounce)).trim());
        TestSupport.click(info.findViewById(R.id.llAnnounce));
        GroupAnnounceToViewActivity view = open(GroupAnnounceToViewActivity.class, TestSupport.nextStarted(info));
        assertEquals("周六聚餐", shown(view.findViewById(R.id.aboutme)).trim());
    }

    @Test
    public void inviteFriendsThenRemoveAMember() throws Exception {
        JsonObject friend = TestSupport.registerUser("13900000103", "pw123456");
        friend.addProperty("NicName", "小红");
        befriend(owner, friend);
        befriend(owner, me);
        int id = team(owner, "老同学", "idlist", me.get("Id"));
        TeamInfoActivity info = teamInfo(owner, id);
        TestSupport.click(tile(info, 2));
        InviteWhoActivity invite = open(InviteWhoActivity.class, TestSupport.nextStarted(info));
        View friends = invite.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(friends).contains("小红"));
        assertFalse(shown(friends).contains("小李"));
        TestSupport.click(FriendsTest.row(friends, "小红"));
        TestSupport.click(invite.findViewById(R.id.tv_edit));
        FriendsTest.waitToast("加入群聊成功");
        assertTrue(inTeam(friend, id));

        // The remove tile lists members; removing me must leave the invited friend in place.
        TestSupport.click(tile(info, 1));
        QuitWhoActivity quit = open(QuitWhoActivity.class, TestSupport.nextStarted(info));
        View members = quit.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(members).contains("小李"));
        TestSupport.click(FriendsTest.row(members, "小李"));
        TestSupport.click(quit.findViewById(R.id.tv_edit));
        FriendsTest.waitToast("删除群成员成功");
        assertFalse(inTeam(me, id));
        assertTrue(inTeam(friend, id));
        // Only the owner may remove members: a member's grid has no remove tile.
        assertEquals(View.GONE, tile(teamInfo(friend, id), 1).getVisibility());
    }

    @Test
    public void aMemberLeavesAndTheOwnerDismisses() throws Exception {
        int id = team(owner, "老同学", "idlist", me.get("Id"));
        TeamInfoActivity info = teamInfo(me, id);
        TestSupport.click(info.findViewById(R.id.ls_btn));
        confirm("确定退出该群？");
        FriendsTest.waitToast("退出成功");
        // A member who leaves has their info screen closed and their membership dropped.
        assertTrue(info.isFinishing());
        assertFalse(inTeam(me, id));

        info = teamInfo(owner, id);
        assertEquals("解散并退出该群", ((TextView) info.findViewById(R.id.ls_btn)).getText().toString());
        TestSupport.click(info.findViewById(R.id.ls_btn));
        confirm("确定解散该群？");
        FriendsTest.waitToast("解散成功");
        // Dismissing removes the team from the store entirely, which is why the reopened screen
        // reports it as dismissed.
        assertTrue(info.isFinishing() && BackendServer.store.teams.isEmpty());

        Bundle data = new Bundle();
        data.putInt("id", id);
        open(TeamInfoActivity.class, new Intent().putExtra("data", data));
        FriendsTest.waitToast("该群组已被解散");
    }

    @Test
    public void tapsOnTheScreenOfADismissedTeamDoNotCloseTheApp() throws Exception {
        FriendsTest.logInAs(me);
        Bundle data = new Bundle();
        // No team with this id exists; the screen is expected to report it as dismissed and then
        // ignore taps on its controls without finishing.
        data.putInt("id", 999);
        TeamInfoActivity info = open(TeamInfoActivity.class, new Intent().putExtra("data", data));
        FriendsTest.waitToast("该群组已被解散");
        TestSupport.click(info.findViewById(R.id.ls_btn));
        TestSupport.click(info.findViewById(R.id.imgSpeak));
        TestSupport.click(info.findViewById(R.id.llEmptied));
        assertFalse(info.isFinishing());
    }

    @Test
    public void askToJoinATeamRecommendedForMyArea() throws Exception {
        // The test expects topnum 4 teams with days left to be recommended anywhere, topnum 2
        // teams only for a matching area, and teams with zero days never.
        int club = team(owner, "读书会", "topnum", 4, "daynum", 3);
        int open = team(owner, "贵阳群", "topnum", 2, "areaid", 11, "daynum", 3, "addtype", 1);
        team(owner, "毕节群", "topnum", 2, "areaid", 12, "daynum", 3);
        team(owner, "过期群", "topnum", 4, "daynum", 0);
        // With AreaId 111, the areaid 11 team is expected to be listed and the areaid 12 team left
        // out.
        me.addProperty("AreaId", 111);
        FriendsTest.logInAs(me);

        RecommendTeamActivity recommend = open(RecommendTeamActivity.class, new Intent());
        View list = recommend.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(list).contains("贵阳群"));
        assertTrue(shown(list).contains("读书会"));
        assertFalse(shown(list).contains("毕节群") || shown(list).contains("过期群"));

        // The club was built without addtype, so joining only files a request to the owner, marked
        // as a team request with the club's id, and does not add me.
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
