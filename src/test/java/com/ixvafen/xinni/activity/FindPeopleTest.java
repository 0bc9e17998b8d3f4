/*
 * Checks three ways of finding people: contacts matched to users by phone number, people
 * recommended in the same area, and people nearby. Users are registered and then given fields such
 * as NicName, AreaId or Lat and Lng directly on the returned records. The lists fill from the
 * server, so each check first waits on the text a list shows.
 */
package com.ixvafen.xinni.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.widget.widgeter.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Phone contacts, people recommended in my area, people nearby. */
@RunWith(RobolectricTestRunner.class)
public class FindPeopleTest {
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13900000001");
    }

    /**
     * Registers with a fixed password and sets NicName on the returned record.
     */
    private static JsonObject user(String phone, String name) {
        JsonObject u = TestSupport.registerUser(phone, "pw123456");
        u.addProperty("NicName", name);
        return u;
    }

    /** The phone's address book: 老张 (a friend), 小李 (a user) and 王姐 (not a user). */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // The numbers carry spaces and dashes, so they match 13900000002 and 13900000003 only
            // once reduced to digits.
            c.addRow(new Object[]{1, "老张", "139 0000 0002"});
            c.addRow(new Object[]{2, "小李", "139-0000-0003"});
            c.addRow(new Object[]{3, "王姐", "13900000004"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAreMatchedWithUsersAndFriends() throws Exception {
        FriendsTest.makeFriends(me, user("13900000002", "张三"));
        JsonObject li = user("13900000003", "李四");
        // Registered under ContactsContract.AUTHORITY, so the activity's contact query reaches
        // Contacts above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        FriendsContactsActivity contacts = Robolectric.buildActivity(FriendsContactsActivity.class).setup().get();
        View list = contacts.findViewById(R.id.recycle_view);
        // 王姐 is the last row, so waiting for it means the whole list is filled.
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("王姐"));
        // Rows are found by contact name. 老张's number belongs to the friend 张三, so the row shows
        // 已添加 (added). 王姐's number has no user, so the row shows 邀请 (invite). 小李 is a user but not
        // yet a friend, so the row shows 添加 (add) and the number in digits only.
        assertTrue(WalletSupport.shown(FriendsTest.row(list, "老张")).contains("已添加"));
        assertTrue(WalletSupport.shown(FriendsTest.row(list, "王姐")).contains("邀请"));
        assertEquals("X\n小李\n手机号:13900000003\n添加\n", WalletSupport.shown(FriendsTest.row(list, "小李")));

        // ai_unagree is the row's 添加 button; it must open ApplyFriendActivity with 李四's Id as the
        // "id" extra.
        TestSupport.click(FriendsTest.row(list, "小李").findViewById(R.id.ai_unagree));
        Intent apply = TestSupport.nextStarted(contacts);
        assertEquals(ApplyFriendActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(li.get("Id").getAsInt(), apply.getIntExtra("id", 0));
    }

    @Test
    public void peopleOfTheAreaAreRecommendedUntilAsked() throws Exception {
        // Recommendations follow me's AreaId 111. 甲 qualifies, while 乙 has IsFenxiao 1, 丙 is
        // already a friend and 丁 lives in 112, so those three must not show.
        me.addProperty("AreaId", 111);
        FriendsTest.logInAs(me);
        user("13900000002", "同城甲").addProperty("AreaId", 111);
        JsonObject hidden = user("13900000003", "同城乙");
        hidden.addProperty("AreaId", 111);
        hidden.addProperty("IsFenxiao", 1);
        JsonObject friend = user("13900000004", "同城丙");
        friend.addProperty("AreaId", 111);
        FriendsTest.makeFriends(me, friend);
        user("13900000005", "外地丁").addProperty("AreaId", 112);

        RecommendFriendActivity recommend = Robolectric.buildActivity(RecommendFriendActivity.class).setup().get();
        View list = recommend.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("同城甲"));
        String shown = WalletSupport.shown(list);
        // Single characters are checked because the same-area names share the prefix 同城.
        assertFalse(shown.contains("乙") || shown.contains("丙") || shown.contains("丁"));

        // Applying must show 已申请 (applied) and drop 甲 from the list.
        TestSupport.click(FriendsTest.row(list, "同城甲").findViewById(R.id.tv_btn));
        FriendsTest.waitToast("已申请");
        TestSupport.waitUntil(() -> !WalletSupport.shown(list).contains("同城甲"));

        TestSupport.click(recommend.findViewById(R.id.tv_img));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_district) != null);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(1);
        TestSupport.click(picker.findViewById(R.id.btn_confirm));
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("外地丁"));
    }

    @Test
    public void nearbyPeopleAreListedByDistanceAfterTheFixIsUploaded() throws Exception {
        // 0.001° of latitude is about 111 m and 0.01° about 1112 m on a sphere of radius 6371 km,
        // matching the labels 111米以内 and 1112米以内 (within 111 m, within 1112 m), nearest first.
        me.addProperty("Lat", "26.6000");
        me.addProperty("Lng", "106.7000");
        FriendsTest.logInAs(me);
        JsonObject far = user("13900000002", "远一点");
        far.addProperty("Lat", "26.6100");
        far.addProperty("Lng", "106.7000");
        JsonObject near = user("13900000003", "近的人");
        near.addProperty("Lat", "26.6010");
        near.addProperty("Lng", "106.7000");
        near.addProperty("Sexual", 1);
        // The expected labels match distances from the stored position above, not from this new
        // fix; the fix must afterwards be stored as me's Lat.
        AMapLocationClient.latitude = 26.65;
        AMapLocationClient.longitude = 106.71;

        NearPeopleOneActivity all = Robolectric.buildActivity(NearPeopleOneActivity.class).setup().get();
        View list = all.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("远一点"));
        assertTrue(WalletSupport.shown(list).startsWith("近的人\n111米以内\n远一点\n1112米以内\n"));
        TestSupport.waitUntil(() -> "26.65".equals(BackendServer.store.user(me.get("Id").getAsInt()).get("Lat").getAsString()));

        // The second screen must show 近的人, the user with Sexual 1, and leave out 远一点.
        NearPeopleTwoActivity women = Robolectric.buildActivity(NearPeopleTwoActivity.class).setup().get();
        View womenList = women.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(womenList).contains("近的人"));
        assertFalse(WalletSupport.shown(womenList).contains("远一点"));
    }
}
