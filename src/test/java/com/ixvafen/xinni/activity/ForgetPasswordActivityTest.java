/*
 * Robolectric tests of the password-reset screen, run against the in-process backend. Each test
 * registers a user with an old password and asks the screen for a code. It reads that code back
 * from the notification the SMS step posts, then fills the code and the two password fields and
 * presses submit. Results are checked through the toast and by calling the backend's Login
 * function directly, whose error is empty on success.
 */
package com.ixvafen.xinni.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private ActivityController<ForgetPasswordActivity> controller;
    private ForgetPasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // The old password is kept so the tests can check whether it still logs in afterwards.
        TestSupport.registerUser("13800000003", "oldpass1");
        controller = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        screen = controller.get();
    }

    /** Asks for a code and reads it from the SMS that arrives on the device. */
    static String requestCode(ForgetPasswordActivity screen, String phone) {
        TestSupport.fill(screen, R.id.et_tel, phone);
        TestSupport.click(screen.findViewById(R.id.btn_signin_code));
        NotificationManager nm = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> sms = shadowOf(nm).getAllNotifications();
        // The newest notification is taken, since it is the one raised by this request.
        String text = sms.get(sms.size() - 1).extras.getString(Notification.EXTRA_TEXT);
        // Every non-digit is dropped, so the code is whatever digits the message contains, joined
        // together.
        return text.replaceAll("\\D", "");
    }

    static void submit(ForgetPasswordActivity screen, String code, String password, String again) {
        TestSupport.fill(screen, R.id.et_code, code);
        TestSupport.fill(screen, R.id.et_password, password);
        TestSupport.fill(screen, R.id.et_password2, again);
        TestSupport.click(screen.findViewById(R.id.tv_resiger));
    }

    /**
     * Goes straight to the backend rather than through the login screen, so only the stored
     * password is exercised.
     */
    private BackendServer.Reply login(String password) {
        JsonObject p = new JsonObject();
        p.addProperty("username", "13800000003");
        p.addProperty("password", password);
        return BackendServer.call("Login", p);
    }

    /** Closing the screen unregisters its SMS handler, as leaving it does. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        String code = requestCode(screen, "13800000003");
        submit(screen, code, "newpass1", "newpass1");
        // The reply arrives asynchronously, so the test polls for the success toast instead of
        // asserting at once.
        TestSupport.waitUntil(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals("", login("newpass1").error);
        assertEquals("密码错误", login("oldpass1").error);
    }

    @Test
    public void passwordsThatDifferAreRefused() {
        String code = requestCode(screen, "13800000003");
        submit(screen, code, "newpass1", "newpass2");
        assertEquals("两次输入密码不一致!", ShadowToast.getTextOfLatestToast());
        // The old password still logs in, so the refused submission left the backend's record
        // unchanged.
        assertEquals("", login("oldpass1").error);
    }
}
