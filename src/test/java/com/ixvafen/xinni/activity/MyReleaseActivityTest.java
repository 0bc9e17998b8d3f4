/*
 * Robolectric test that posts two entries as the logged-in user and one as another user through
 * GroupActivityTest.post, then opens MyReleaseActivity. It checks that the two own posts show
 * newest first, with 我的第二条 above 我的第一条. It also checks that a short first post has no tv_all
 * button showing.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseActivityTest {
    @Test
    public void myPostsTabListsOnlyMine() throws Exception {
        TestSupport.startBackend();
        JsonObject other = TestSupport.registerUser("13800000431", "pw123456");
        JsonObject me = TestSupport.logIn("13800000430");
        GroupActivityTest.post(me, "我的第一条");
        GroupActivityTest.post(other, "别人的动态");
        GroupActivityTest.post(me, "我的第二条");

        MyReleaseActivity release = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        RecyclerView list = release.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> list.getChildCount() > 1);
        assertEquals(3, list.getChildCount());
        // The post made last shows at the top.
        assertEquals("我的第二条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("我的第一条", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // tv_all is hidden for a one-line post, so there is nothing to expand.
        TestSupport.waitUntil(() -> list.getChildAt(0).findViewById(R.id.tv_all).getVisibility() == View.GONE);
    }
}
