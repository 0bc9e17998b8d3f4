package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        Const.TOP_TYPE = 0;
        Const.QUYU_AREA_NAME = "";
    }

    /** A post by another user, in the industry given (a profession Id: 5 互联网). */
    static void otherPost(String content, int type, int seenum) {
        JsonObject other = TestSupport.registerUser("1380000016" + type + seenum, "pw123456");
        JsonObject p = new JsonObject();
        p.add("userid", other.get("Id"));
        p.addProperty("name", content);
        p.addProperty("content", content);
        p.addProperty("type", type);
        p.addProperty("seenum", seenum);
        BackendServer.call("SendBusine", p);
    }

    /** The content of each post the business circle shows, in order. */
    private static String shown(ViewGroup list) {
        StringBuilder posts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) {
                posts.append(content.getText()).append(';');
            }
        }
        return posts.toString();
    }

    @Test
    public void aPublishedPostIsFoundUnderItsIndustry() throws Exception {
        TestSupport.logIn("13800000160");
        otherPost("二手电脑", 5, 0);
        otherPost("只给好友看", 3, 1);
        ActivityController<ReleaseBusinessActivity> release = Robolectric.buildActivity(ReleaseBusinessActivity.class).setup();
        ReleaseBusinessActivity form = release.get();
        TestSupport.fill(form, R.id.et_title, "火锅店转让");
        TestSupport.fill(form, R.id.et_details, "老店转让，设备齐全");
        TestSupport.fill(form, R.id.etPhone, "13800000160");
        TestSupport.click(form.findViewById(R.id.rlLabel));
        Intent next = TestSupport.nextStarted(form);
        ReleseBusinessProfessionActivity labels = Robolectric.buildActivity(ReleseBusinessProfessionActivity.class, next).setup().get();
        ViewGroup rows = labels.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> rows.getChildCount() > 3);
        TestSupport.click(rows.getChildAt(2));
        release.pause().resume();
        assertEquals("餐饮", ((TextView) form.findViewById(R.id.tvLabel)).getText().toString());
        TestSupport.click(form.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "发布商圈成功".equals(ShadowToast.getTextOfLatestToast()));

        BusinessActivity circle = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        ViewGroup list = circle.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> shown(list).equals("老店转让，设备齐全;二手电脑;"));
        ViewGroup chips = circle.findViewById(R.id.recycler_showuser);
        TestSupport.waitUntil(() -> chips.getChildCount() == 6);
        TestSupport.click(chips.getChildAt(2).findViewById(R.id.tv_name));
        TestSupport.waitUntil(() -> shown(list).equals("老店转让，设备齐全;"));
        TestSupport.click(chips.getChildAt(4).findViewById(R.id.tv_name));
        TestSupport.waitUntil(() -> shown(list).equals("二手电脑;"));
        assertTrue(BackendServer.store.businessPosts.get(2).get("type").getAsInt() == 3);
    }
}
