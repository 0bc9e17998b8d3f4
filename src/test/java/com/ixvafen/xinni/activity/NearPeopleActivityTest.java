/*
 * Checks that the nearby-posts screen lists only open posts close to the logged-in user. A
 * stranger saves three posts through the backend: two at one nearby point and one far away. The
 * user's position is stored locally before the activity is built, and the test then waits for the
 * list to fill.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NearPeopleActivityTest {
    /**
     * Saves one post for the given user through the SaveDongtai backend call. Here seenum 0 is
     * used for the open posts and 2 for the other nearby one.
     */
    private static void post(JsonObject user, String content, String lat, String lng, int seenum) {
        JsonObject p = new JsonObject();
        p.addProperty("userid", user.get("Id").getAsInt());
        p.addProperty("content", content);
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("seenum", seenum);
        BackendServer.call("SaveDongtai", p);
    }

    @Test
    public void onlyOpenPostsNearMeAreShown() throws Exception {
        TestSupport.startBackend();
        JsonObject stranger = TestSupport.registerUser("13800000441", "pw123456");
        post(stranger, "附近的公开动态", "39.9100", "116.4000", 0);
        post(stranger, "附近的好友可见动态", "39.9100", "116.4000", 2);
        post(stranger, "上海的动态", "31.2304", "121.4737", 0);
        JsonObject me = TestSupport.logIn("13800000440");
        User user = new Gson().fromJson(me, User.class);
        // The nearby posts sit 0.0013 degrees north and 0.0025 degrees east of this point, while
        // the third post is about 8.68 degrees of latitude south of it.
        user.Lat = "39.9087";
        user.Lng = "116.3975";
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(user);

        NearPeopleActivity near = Robolectric.buildActivity(NearPeopleActivity.class).setup().get();
        RecyclerView list = near.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> list.getChildCount() > 2);
        // The assertions expect exactly three children, with the open nearby post at index 1.
        assertEquals(3, list.getChildCount());
        assertEquals("附近的公开动态", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }
}
