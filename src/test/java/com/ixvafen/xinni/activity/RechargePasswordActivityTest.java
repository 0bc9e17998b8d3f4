/*
 * Checks setting and then changing the withdrawal password. open() waits until the screen's type
 * spinner shows the expected mode and confirms that the spinner is disabled. submit() fills the
 * old and new fields and taps the button. The first visit sets a password; the second must present
 * it before replacing it.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargePasswordActivityTest {
    private RechargePasswordActivity open(String type) throws InterruptedException {
        RechargePasswordActivity screen = Robolectric.buildActivity(RechargePasswordActivity.class).setup().get();
        Spinner spinner = screen.findViewById(R.id.r_type);
        // The selection may not be there right away, so the test waits for a selected item whose
        // text equals the expected mode.
        TestSupport.waitUntil(() -> spinner.getSelectedItem() != null && type.equals(spinner.getSelectedItem().toString()));
        assertFalse(spinner.isEnabled());
        return screen;
    }

    private void submit(RechargePasswordActivity screen, String old, String fresh) {
        ((EditText) screen.findViewById(R.id.pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.new_pwd)).setText(fresh);
        TestSupport.click(screen.findViewById(R.id.recharge));
    }

    @Test
    public void setThenChangeWithTheOldPassword() throws Exception {
        TestSupport.startBackend();
        JsonObject user = TestSupport.logIn("13800000089");
        RechargePasswordActivity first = open("首次设置");
        // On a first setting the new-password row is hidden, so the new password argument is left
        // empty.
        assertEquals(View.GONE, first.findViewById(R.id.new_pwd_ll).getVisibility());
        submit(first, "123456", "");
        TestSupport.waitUntil(() -> "提现密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(first.isFinishing());

        RechargePasswordActivity change = open("非首次设置");
        assertEquals(View.VISIBLE, change.findViewById(R.id.new_pwd_ll).getVisibility());
        // 000000 differs from the 123456 set above and is refused; the correct old password then
        // stores 654321 under this user's id.
        submit(change, "000000", "654321");
        TestSupport.waitUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(change, "123456", "654321");
        TestSupport.waitUntil(() -> "提现密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", BackendServer.store.payPasswords.get(user.get("Id").getAsInt()));
    }
}
