/*
 * Publishes posts through the business-circle release form and checks how the circle lists and
 * filters them, with BackendServer.store as the record of what was saved. Each test resets the
 * static Const fields TOP_TYPE and QUYU_AREA_NAME before any screen opens. otherPost adds posts by
 * other users straight through the backend, and shown flattens the list into one string so a whole
 * order of posts can be compared at once.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.widget.widgeter.WheelView;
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
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // The phone number is built from type and seenum, so each pair used within a test
        // registers a different user; type 5 with seenum 0 appends 50.
        JsonObject other = TestSupport.registerUser("1380000016" + type + seenum, "pw123456");
        JsonObject p = new JsonObject();
        p.add("userid", other.get("Id"));
        p.addProperty("name", content);
        p.addProperty("content", content);
        p.addProperty("type", type);
        // seenum is passed through as given. In the first test, the type-3 post with seenum 1 is
        // never listed by the circle, even under its own industry chip.
        p.addProperty("seenum", seenum);
        BackendServer.call("SendBusine", p);
    }

    /** The content of each post the business circle shows, in order. */
    private static String shown(ViewGroup list) {
        // Rows with no tv_content view, such as the banner, are skipped. Each content is followed
        // by ';', so the whole list compares as one string.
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
        // One picture, and the shop's county on the region wheels.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is marked mounted, so the picture written under DCIM can be listed by
        // the selector.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/shop.png");
        picture.getParentFile().mkdirs();
        // The bytes begin with the PNG signature, and that is all this picture holds.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7, 8});
        TestSupport.click(form.findViewById(R.id.imgPhoto));
        // The form starts the selector for a result. The selector is built from that intent, the
        // view with id 1 is picked, button1 confirms, and the selector's result is handed back to
        // the form.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        TestSupport.click(selector.findViewById(1));
        TestSupport.click(selector.findViewById(android.R.id.button1));
        shadowOf(form).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestSupport.click(form.findViewById(R.id.rl_Address));
        // The region wheels appear after the dialog loads, so the test waits for the city wheel
        // before moving it.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_city) != null);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.id_district)).setCurrentItem(1);
        // Moving the city and district wheels to index 1 is expected to give 贵州/毕节/威宁. The post is
        // then stored with area 122, as checked after publishing.
        TestSupport.click(wheels.findViewById(R.id.btn_confirm));
        assertEquals("贵州/毕节/威宁", ((TextView) form.findViewById(R.id.tv_Address)).getText().toString());
        TestSupport.click(form.findViewById(R.id.rlLabel));
        Intent next = TestSupport.nextStarted(form);
        // The industry list is built from the form's intent. Row 2 sets 餐饮, which the form shows
        // only after it resumes.
        ReleseBusinessProfessionActivity labels = Robolectric.buildActivity(ReleseBusinessProfessionActivity.class, next).setup().get();
        ViewGroup rows = labels.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> rows.getChildCount() > 3);
        TestSupport.click(rows.getChildAt(2));
        release.pause().resume();
        assertEquals("餐饮", ((TextView) form.findViewById(R.id.tvLabel)).getText().toString());
        TestSupport.click(form.findViewById(R.id.tv_edit));
        // The success toast comes after the upload finishes, so the test waits for it.
        TestSupport.waitUntil(() -> "发布商圈成功".equals(ShadowToast.getTextOfLatestToast()));

        BusinessActivity circle = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        ViewGroup list = circle.findViewById(R.id.recycle_view);
        // The new post comes first and 二手电脑 after it. 只给好友看 is not listed.
        TestSupport.waitUntil(() -> shown(list).equals("老店转让，设备齐全;二手电脑;"));
        // The new post's text is short, so its expand control is expected to be hidden once the
        // row is laid out.
        TestSupport.waitUntil(() -> list.getChildAt(1).findViewById(R.id.tv_all).getVisibility() == View.GONE);
        // The third stored post is the one just published.
        assertEquals(122, BackendServer.store.businessPosts.get(2).get("area").getAsInt());
        // Row 0 is the banner; row 1 the new post, with its one picture loaded.
        ImageView one = list.getChildAt(1).findViewById(R.id.gi_img);
        // The picture counts as loaded once the view holds a drawable not made from the avatar
        // placeholder.
        TestSupport.waitUntil(() -> one.getDrawable() != null && shadowOf(one.getDrawable()).getCreatedFromResId() != R.mipmap.ico_avatar);
        ViewGroup chips = circle.findViewById(R.id.recycler_showuser);
        // Six industry chips. Chip 2 narrows the list to the new post, and chip 4 to 二手电脑.
        TestSupport.waitUntil(() -> chips.getChildCount() == 6);
        TestSupport.click(chips.getChildAt(2).findViewById(R.id.tv_name));
        TestSupport.waitUntil(() -> shown(list).equals("老店转让，设备齐全;"));
        TestSupport.click(chips.getChildAt(4).findViewById(R.id.tv_name));
        TestSupport.waitUntil(() -> shown(list).equals("二手电脑;"));
        // The new post was stored with type 3, the industry picked as 餐饮. The hidden 只给好友看 post
        // shares that type but stays unlisted under chip 2.
        assertTrue(BackendServer.store.businessPosts.get(2).get("type").getAsInt() == 3);
    }

    @Test
    public void aPinTakenBackLeavesAPlainPost() throws Exception {
        TestSupport.logIn("13800000161");
        ReleaseBusinessActivity form = Robolectric.buildActivity(ReleaseBusinessActivity.class).setup().get();
        TestSupport.fill(form, R.id.et_details, "水果店转让");
        // Picking tv1 in the pin dialog and then tv0 must leave tops at 0: the later choice
        // replaces the first.
        TestSupport.click(form.findViewById(R.id.rlTop));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv1));
        TestSupport.click(form.findViewById(R.id.rlTop));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv0));
        TestSupport.click(form.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "发布商圈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BackendServer.store.businessPosts.get(0).get("tops").getAsInt());
    }

    @Test
    public void picturesPickedInTwoGoesAreAllPublished() throws Exception {
        TestSupport.logIn("13800000162");
        ReleaseBusinessActivity form = Robolectric.buildActivity(ReleaseBusinessActivity.class).setup().get();
        TestSupport.fill(form, R.id.et_details, "店面和后厨");
        // Two separate picks of one file each come back as select_result lists. Publishing must
        // keep both, so SmallImagePath splits into 2 comma-separated paths.
        for (int i = 0; i < 2; i++) {
            File picture = File.createTempFile("shop", ".png");
            Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            ArrayList<String> picked = new ArrayList<>();
            picked.add(picture.getPath());
            TestSupport.click(form.findViewById(R.id.imgPhoto));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", picked));
        }
        TestSupport.click(form.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(() -> "发布商圈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, BackendServer.store.businessPosts.get(0).get("SmallImagePath").getAsString().split(",").length);
    }
}
