/*
 * Checks the income screen against wallet figures set on the logged-in user and two stored tips,
 * one old and one from the current minute. It also checks that the reward-rules link opens
 * RewardExplainActivity.
 */
package com.ixvafen.xinni.activity;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {
    @Test
    public void showsIncomeWithTodaysTips() throws Exception {
        TestSupport.startBackend();
        JsonObject user = TestSupport.logIn("13800000084");
        user.addProperty("TotalMoney", "120");
        user.addProperty("RemainMoney", "100");
        user.addProperty("WithDrawedMoney", "20");
        // Two tips of 5 each, one with a fixed old date and one stamped with the current time, so
        // only the second falls on today; the expected today figure of ¥5.00 rather than ¥10.00
        // shows that the old tip is left out.
        for (String time : new String[]{"2001-01-01 10:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())}) {
            JsonObject tip = new JsonObject();
            tip.add("userid", user.get("Id"));
            tip.addProperty("tip", "5");
            tip.addProperty("createdAt", time);
            BackendServer.store.tips.add(tip);
        }

        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        TextView today = income.findViewById(R.id.tvTodayIncome);
        // The other figures are asserted directly, but only after this wait succeeds; the plain
        // strings "100" and "120" are expected as ¥100.00 and ¥120.00.
        TestSupport.waitUntil(() -> "¥5.00".equals(today.getText().toString()));
        assertEquals("¥100.00", ((TextView) income.findViewById(R.id.tvRemainMoney)).getText().toString());
        assertEquals("¥120.00", ((TextView) income.findViewById(R.id.tvTotalMoney1)).getText().toString());
        TestSupport.click(income.findViewById(R.id.tv_rewardrules));
        assertEquals(RewardExplainActivity.class.getName(), TestSupport.nextStarted(income).getComponent().getClassName());
    }
}
