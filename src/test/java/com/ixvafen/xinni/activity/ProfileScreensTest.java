/*
 * Drives the user's own profile screens against the test backend and checks that each edit reaches
 * the server-side user record. Every test starts the backend and logs in one phone number, then
 * builds a screen and performs the edit through its views or dialogs. It waits for the success
 * toast, the finish or the label change, and finally reads the stored user back by id through
 * stored().
 */
package com.ixvafen.xinni.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.widgeter.WheelView;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * The logged-in user as returned by logIn; only its Id is used, to look the record up again in
     * the backend store.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        me = TestSupport.logIn("13800000004");
    }

    private JsonObject stored() {
        // Looks the user up by id in the backend store on every call, so a test can read it after
        // the edit has gone through.
        return BackendServer.store.user(me.get("Id").getAsInt());
    }

    private OwnInfoActivity ownInfo() {
        return Robolectric.buildActivity(OwnInfoActivity.class).setup().get();
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        // Reports external storage as mounted so a picture file can be written under its directory
        // before the picker opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        picture.getParentFile().mkdirs();
        // The same byte array is compared with the uploaded file at the end, so the upload must
        // carry the bytes unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        OwnInfoActivity info = ownInfo();
        TestSupport.click(info.findViewById(R.id.rl_avatar));
        // The avatar row starts the image selector for a result. That intent builds the selector,
        // its view with id 1 is tapped, and the selector's result code and intent are handed back
        // to the info screen.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        TestSupport.click(selector.findViewById(1));
        shadowOf(info).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        TestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String photo = stored().get("PhotoPath").getAsString();
        assertTrue(photo.startsWith(Const.HOST + "/files/"));
        // Uploaded files are keyed by path without the host, so for a PhotoPath of HOST followed
        // by /files/x the key is /files/x.
        assertArrayEquals(bytes, BackendServer.store.files.get(photo.substring(Const.HOST.length())));
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() throws Exception {
        OwnUserNameActivity name = Robolectric.buildActivity(OwnUserNameActivity.class).setup().get();
        EditText field = name.findViewById(R.id.username);
        // The name field is prefilled with the account's phone number.
        assertEquals("13800000004", field.getText().toString());
        // A single space is refused with the same empty-name toast, so whitespace alone does not
        // count as a name.
        field.setText(" ");
        TestSupport.click(name.findViewById(R.id.tv_edit));
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());

        field.setText("小明");
        TestSupport.click(name.findViewById(R.id.tv_edit));
        TestSupport.waitUntil(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", stored().get("NicName").getAsString());
    }

    @Test
    public void genderChosenInTheDialogIsSaved() throws Exception {
        OwnInfoActivity info = ownInfo();
        TextView gender = info.findViewById(R.id.tv_Sexual);
        // The account starts as 男. Tapping the dg_g option must switch the label to 女 and the
        // stored Sexual value to 1.
        assertEquals("男", gender.getText().toString());
        TestSupport.click(info.findViewById(R.id.rl_Sexual));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dg_g));
        TestSupport.waitUntil(() -> "女".equals(gender.getText().toString()));
        assertEquals(1, stored().get("Sexual").getAsInt());
    }

    @Test
    public void regionPickedOnTheWheelsIsSaved() throws Exception {
        OwnInfoActivity info = ownInfo();
        TestSupport.click(info.findViewById(R.id.rl_Address));
        // The province wheel is not there right away, so the test waits for it before taking the
        // dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_province) != null);
        // Each wheel is set to its second item. With the backend's data this gives 四川/绵阳/游仙,
        // stored as AreaId 222 with AreaName 游仙.
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.id_district)).setCurrentItem(1);
        TestSupport.click(wheels.findViewById(R.id.btn_confirm));

        TestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("四川/绵阳/游仙", ((TextView) info.findViewById(R.id.tv_Address)).getText().toString());
        assertEquals(222, stored().get("AreaId").getAsInt());
        assertEquals("游仙", stored().get("AreaName").getAsString());
    }

    @Test
    public void signatureIsSaved() throws Exception {
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        ((EditText) sign.findViewById(R.id.aboutme)).setText("天天向上");
        TestSupport.click(sign.findViewById(R.id.tv_edit));
        // The screen finishes after a successful save, and the toast and stored SpecificSign are
        // checked only once it is finishing.
        TestSupport.waitUntil(sign::isFinishing);
        assertEquals("修改个性签名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("天天向上", stored().get("SpecificSign").getAsString());
    }

    @Test
    public void industryConfirmedInTheDialogIsSaved() throws Exception {
        ProfessionActivity profession = Robolectric.buildActivity(ProfessionActivity.class).setup().get();
        RecyclerView list = profession.findViewById(R.id.recycle_view);
        TestSupport.waitUntil(() -> list.getChildCount() > 2);
        // The row at index 1 is 教育. Once its confirm dialog is accepted with the positive button,
        // both the server's ProfessionId and the locally stored user's ProfessionName must change.
        TextView row = (TextView) list.getChildAt(1);
        assertEquals("教育", row.getText().toString());
        TestSupport.click(row);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        TestSupport.waitUntil(profession::isFinishing);
        assertEquals("修改行业成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().get("ProfessionId").getAsInt());
        assertEquals("教育", new UserUtil(profession).getUser().ProfessionName);
    }

    @Test
    public void realNameIsVerifiedThroughTheDialog() throws Exception {
        OwnInfoActivity info = ownInfo();
        TextView real = info.findViewById(R.id.tv_real);
        // The verification label is filled in after the screen loads, so the test waits for 未认证
        // before opening the dialog.
        TestSupport.waitUntil(() -> "未认证".equals(real.getText().toString()));
        TestSupport.click(info.findViewById(R.id.rl_real));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_contentNmae)).setText("张三");
        ((EditText) dialog.findViewById(R.id.tv_contentCode)).setText("520102199001011234");
        Thread.sleep(200);
        TestSupport.click(dialog.findViewById(R.id.tv_oncar_yes));
        TestSupport.waitUntil(() -> "已认证".equals(real.getText().toString()));
        // Success shows as the label turning to 已认证 and the ID number being stored on the server
        // record.
        assertEquals("520102199001011234", stored().get("IdentityNum").getAsString());
    }

    @Test
    public void commonWebsiteOpensInTheBrowser() throws Exception {
        CommonlyUsedActivity used = Robolectric.buildActivity(CommonlyUsedActivity.class).setup().get();
        // The shortcut is tapped only after the screen's bean has been loaded, so the test waits
        // for it to be non-null.
        TestSupport.waitUntil(() -> used.bean != null);
        TestSupport.click(used.findViewById(R.id.llBaidu));
        Intent browser = shadowOf(used).getNextStartedActivity();
        // Tapping the entry starts a view intent for the site's address rather than a screen of
        // the app.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.baidu.com", browser.getDataString());
    }
}
