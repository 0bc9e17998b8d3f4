/*
 * Opens the recharge protocol and recharge explanation screens and waits for each text view to
 * start with its document's title. Both screens are built after one backend start and one login.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeProtocolActivityTest {
    private void showsDocument(Class<? extends Activity> screen, String start) throws Exception {
        TextView content = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.tvContent);
        TestSupport.waitUntil(() -> content.getText().toString().startsWith(start));
    }

    @Test
    public void protocolAndExplanationLoadTheirDocuments() throws Exception {
        TestSupport.startBackend();
        TestSupport.logIn("13800000083");
        showsDocument(RechargeProtocolActivity.class, "用户充值协议");
        showsDocument(RechargeExplainActivity.class, "充值说明");
    }
}
