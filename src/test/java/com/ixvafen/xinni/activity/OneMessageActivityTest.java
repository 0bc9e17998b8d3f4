/*
 * Opens a single post on its own screen and likes it from the comment popup. The post is saved
 * through the backend, and its id is read back from the store and passed in the launch intent. The
 * screen is then checked for its text, its place and its hidden boxes before the like, and for its
 * like row after it.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.Bun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneMessageActivityTest {
    @Test
    public void postOpensAloneAndTakesALike() throws Exception {
        TestSupport.startBackend();
        JsonObject me = TestSupport.logIn("13800000420");
        JsonObject p = new JsonObject();
        p.addProperty("userid", me.get("Id").getAsInt());
        p.addProperty("content", "一个人的动态");
        p.addProperty("areaname", "天安门广场");
        BackendServer.call("SaveDongtai", p);
        // The post is read back as the first entry of the store's post list, so nothing else may
        // be saved before it in this test.
        int id = BackendServer.store.posts.get(0).get("Id").getAsInt();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneMessageActivity.class)
                .putExtra("data", new Bun().putInt("MessageId", id).ok());
        OneMessageActivity one = Robolectric.buildActivity(OneMessageActivity.class, intent).setup().get();
        TextView content = one.findViewById(R.id.tv_content);
        TestSupport.waitUntil(() -> "一个人的动态".equals(content.getText().toString()));
        assertEquals("天安门广场", ((TextView) one.findViewById(R.id.tvPlace)).getText().toString());
        // No one has liked the post yet, so the like row starts hidden.
        assertEquals(View.GONE, one.findViewById(R.id.lay_like).getVisibility());
        // No picture, no video: no picture box, play box or 删除.
        for (int view : new int[]{R.id.gi_img, R.id.rlVideo, R.id.gi_delete}) {
            assertEquals(View.GONE, one.findViewById(view).getVisibility());
        }

        // The comment icon opens a popup window and its like entry is tapped. After that the like
        // text must read 1人觉得很赞 and the like row must become visible.
        TestSupport.click(one.findViewById(R.id.gi_usercomimg));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(pop.getContentView().findViewById(R.id.ll_pop_like));
        TextView likes = one.findViewById(R.id.gi_likepeople);
        TestSupport.waitUntil(() -> "1人觉得很赞".equals(likes.getText().toString()));
        assertTrue(one.findViewById(R.id.lay_like).getVisibility() == View.VISIBLE);
    }
}
