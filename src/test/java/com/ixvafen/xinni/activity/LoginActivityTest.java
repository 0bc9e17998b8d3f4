/*
 * Registers one account and opens LoginActivity with tag "0" before each test, then submits the
 * form with right, wrong and empty credentials. A good login must start MainActivity and save the
 * password; a wrong one must show a toast and start nothing.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.widget.EditText;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.registerUser("13800000002", "right123");
        login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("tag", "0")).setup().get();
    }

    /**
     * Fills both fields and taps the login button; each test reads the outcome itself.
     */
    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        TestSupport.click(login.findViewById(R.id.tv_login));
    }

    @Test
    public void rightPasswordOpensMainWithItsTabBar() throws Exception {
        submit("13800000002", "right123");
        Intent next = TestSupport.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The typed password is kept in the saved login, which is read back through UserUtil.
        assertEquals("right123", new UserUtil(login).getLogin().passWord);

        // MainActivity is built from the started intent, so it runs as the login left it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.tab_chat).isShown());
        assertTrue(main.findViewById(R.id.tab_wode).isShown());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        submit("13800000002", "wrong");
        // The refusal is polled for, unlike the empty-phone check below.
        TestSupport.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneIsRefused() {
        submit("", "right123");
        // An empty phone is refused before any wait, so the toast is already there right after the
        // click.
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
    }
}
