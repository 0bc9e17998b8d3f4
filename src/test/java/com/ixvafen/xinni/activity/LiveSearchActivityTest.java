/*
 * Sets up a logged-in viewer and two hosts on air. It then drives LiveSearchActivity through an
 * empty search, a nickname search, opening the room it found, and a search with no match.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Searching the live rooms by the host's id or nickname; a search that finds none empties the list. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchActivityTest {
    @Test
    public void findsARoomByNicknameAndOpensIt() throws Exception {
        TestSupport.startBackend();
        TestSupport.logIn("13800000090");
        JsonObject host = LiveSupport.host("13800000091", "小明");
        LiveSupport.startRoom(host, "晚间唱歌");
        LiveSupport.startRoom(LiveSupport.host("13800000092", "阿花"), "跳舞");

        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        LiveSupport.search(search, "");
        // An empty query is answered by a toast at once, so this is checked without waiting.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        LiveSupport.search(search, "小明");
        ViewGroup list = search.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains("小明"));
        // Only the matching host stays; 阿花's room must be filtered out.
        assertFalse(WalletSupport.shown(list).contains("阿花"));

        TestSupport.click(list.getChildAt(0));
        Intent watch = TestSupport.nextStarted(search);
        assertEquals(LivePullActivity.class.getName(), watch.getComponent().getClassName());
        // The opened LivePullActivity gets the host's id as a string extra named "id".
        assertEquals(host.get("Id").getAsString(), watch.getStringExtra("id"));

        LiveSupport.search(search, "无此主播");
        // Waiting for zero children proves that the earlier 小明 row was removed, not just left in
        // place.
        TestSupport.waitUntil(() -> list.getChildCount() == 0);
    }
}
