/*
 * Registers new accounts through the register screen reached from the login screen. setUp taps the
 * login screen's tv_edit and builds RegisterActivity from the intent it starts, keeping the
 * controller so tearDown can destroy it. The tests reuse the code-request and submit helpers from
 * ForgetPasswordActivityTest.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(R.id.tv_edit));
        Intent register = shadowOf(login).getNextStartedActivity();
        controller = Robolectric.buildActivity(RegisterActivity.class, register).setup();
        screen = controller.get();
    }

    /** Closing the screen unregisters its SMS handler, as leaving it does. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void newUserIsRegisteredAndLandsInMain() throws Exception {
        String code = ForgetPasswordActivityTest.requestCode(screen, "13800000004");
        ForgetPasswordActivityTest.submit(screen, code, "mypass1", "mypass1");
        // A successful registration starts MainActivity. It stores the new user locally with the
        // phone number as UserName, and stores the chosen password on the server.
        Intent next = TestSupport.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000004", new UserUtil(screen).getUser().UserName);
        assertEquals("mypass1", BackendServer.store.passwords.get(new UserUtil(screen).getUserId()));
    }

    @Test
    public void wrongSmsCodeRegistersNothing() {
        String code = ForgetPasswordActivityTest.requestCode(screen, "13800000004");
        // Sends 2222 when the issued code is 1111 and 1111 otherwise, so the submitted code always
        // differs from the one issued.
        ForgetPasswordActivityTest.submit(screen, code.equals("1111") ? "2222" : "1111", "mypass1", "mypass1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No user record for this phone may exist afterwards.
        assertNull(BackendServer.store.userByPhone("13800000004"));
    }

    @Test
    public void phoneAlreadyTakenIsRefused() throws Exception {
        // The phone is registered first with another password, so the second attempt must be
        // refused with the already-registered toast and must start no screen.
        TestSupport.registerUser("13800000004", "other12");
        String code = ForgetPasswordActivityTest.requestCode(screen, "13800000004");
        ForgetPasswordActivityTest.submit(screen, code, "mypass1", "mypass1");
        TestSupport.waitUntil(() -> "注册失败：该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
