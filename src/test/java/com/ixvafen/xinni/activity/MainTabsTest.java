/*
 * Logs a fresh user in before each test, then drives MainActivity's tabs. 好友 lists same-area users
 * and sends a friend request, 我的 shows the user and a QR code, logging out returns to
 * LoginActivity, and 发现 opens two screens. Fragments are fetched by index from the support
 * fragment manager, so the tab order matters: index 1 is 好友 and index 3 is 发现.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.Login;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The tabs 好友 and 我的 of the home screen, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000150");
    }

    @Test
    public void friendsTabShowsSameCityPeopleAndAsksOne() throws Exception {
        JsonObject near = TestSupport.registerUser("13800000151", "pw");
        near.addProperty("NicName", "同城小李");
        near.addProperty("AreaId", 520);
        // This user gets no AreaId and must stay off the list.
        TestSupport.registerUser("13800000152", "pw").addProperty("NicName", "外地小王");
        me.addProperty("AreaId", 520);
        // The area change is also written to the locally saved user, so the app's own copy carries
        // area 520 too.
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(me, User.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_friend));
        ViewGroup friends = (ViewGroup) main.getSupportFragmentManager().getFragments().get(1).getView();
        TestSupport.waitUntil(() -> WalletSupport.shown(friends).contains("同城小李"));
        assertFalse(WalletSupport.shown(friends).contains("外地小王"));

        TestSupport.click(friends.findViewById(R.id.tv_btn));
        TestSupport.waitUntil(() -> "已申请".equals(ShadowToast.getTextOfLatestToast()));
        // The request is the first one in the store, with the asker's id under "Id" and the asked
        // user's id under "userid".
        JsonObject request = BackendServer.store.friendRequests.get(0);
        assertEquals(me.get("Id").getAsInt(), request.get("Id").getAsInt());
        assertEquals(near.get("Id").getAsInt(), request.get("userid").getAsInt());
        // After the request is sent, the asked user is expected to leave the list.
        TestSupport.waitUntil(() -> !WalletSupport.shown(friends).contains("同城小李"));
    }

    @Test
    public void meTabShowsTheSavedUserAndItsQrCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_wode));
        // The name field is expected to show the login phone, and the id line is "ID: " followed
        // by the numeric id.
        assertEquals("13800000150", ((TextView) main.findViewById(R.id.tvNicName)).getText().toString());
        assertEquals("ID: " + me.get("Id").getAsInt(), ((TextView) main.findViewById(R.id.tvId)).getText().toString());

        TestSupport.click(main.findViewById(R.id.img_QRcode));
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.img_code);
        // The code image must decode to the user's id as plain text.
        assertEquals(me.get("Id").getAsString(), TestSupport.qrText(code));
    }

    @Test
    public void logOutReturnsToTheLoginScreenAndForgetsTheLogin() throws Exception {
        UserUtil saved = new UserUtil(RuntimeEnvironment.getApplication());
        // A saved login is put in first, so the null checked below shows that logging out removed
        // it.
        saved.putLogin(new Login("13800000150", "", "pw123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_wode));
        TestSupport.click(main.findViewById(R.id.llQuit));
        // Logging out is confirmed through the dialog's dm_register button.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dm_register));

        Intent login = TestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("0", login.getStringExtra("tag"));
        assertNull(saved.getLogin());
        // Main must also finish, so it does not stay on the back stack under the login screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void findTabOpensTheFeedAndPeopleNearby() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_find));
        ViewGroup find = (ViewGroup) main.getSupportFragmentManager().getFragments().get(3).getView();
        TestSupport.click(find.findViewById(R.id.ll_group));
        assertEquals(GroupActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        TestSupport.click(find.findViewById(R.id.ll_near));
        assertEquals(NearPeopleOneActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }
}
