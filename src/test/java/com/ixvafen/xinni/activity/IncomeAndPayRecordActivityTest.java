/*
 * Fills the backend store with a tip, a spending, a withdrawal and pay records for a freshly
 * logged-in user. It then checks that each tab of the records screen, and the period filter of
 * PayRecordActivity, show the right rows. The record helper tags every row with that user's id,
 * and waitShown polls the shown text instead of asserting once.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeAndPayRecordActivityTest {
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        user = TestSupport.logIn("13800000085");
    }

    /**
     * Takes alternating key and value strings, so ("tip", "8") gives {"userid": id, "tip": "8"};
     * an odd count throws ArrayIndexOutOfBoundsException when it reads past the last key.
     */
    private void record(List<JsonObject> list, String... fields) {
        JsonObject r = new JsonObject();
        r.add("userid", user.get("Id"));
        for (int i = 0; i < fields.length; i += 2) {
            r.addProperty(fields[i], fields[i + 1]);
        }
        list.add(r);
    }

    private void waitShown(View view, String text) throws InterruptedException {
        TestSupport.waitUntil(() -> WalletSupport.shown(view).contains(text));
    }

    @Test
    public void eachTabListsItsRecords() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        record(BackendServer.store.tips, "senderNickName", "送花的人", "tip", "8", "createdAt", now);
        record(BackendServer.store.spendings, "nickname", "置顶动态", "cost", "30", "createdAt", now, "wayname", "家币");
        bindCardAndWithdraw(user, "12.5");
        record(BackendServer.store.payRecords, "NicName", "充值家币", "Golds", "100", "PayTime", now);

        IncomeAndPayRecordActivity records = Robolectric.buildActivity(IncomeAndPayRecordActivity.class).setup().get();
        View content = records.findViewById(R.id.fl_content);
        // Each expected fragment is a row's fields in screen order, each ended by a newline: name,
        // time and amount, and for a withdrawal also its status.
        waitShown(content, "送花的人\n" + now + "\n8\n");
        TestSupport.click(records.findViewById(R.id.tv_2));
        waitShown(content, "置顶动态\n" + now + "\n30\n");
        TestSupport.click(records.findViewById(R.id.tv_3));
        // The withdrawal row shows the real name bound in bindCardAndWithdraw, the amount 12.5 as
        // given, and the status 申请中.
        waitShown(content, "张三\n" + now + "\n12.5\n申请中\n");
        TestSupport.click(records.findViewById(R.id.tv_4));
        waitShown(content, "充值家币\n" + now + "\n100\n");
    }

    @Test
    public void payRecordsFilterByPeriod() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // One record has a fixed old date and one is from now; the old one must show before
        // filtering, so that its later absence proves the filter worked and not that loading
        // failed.
        record(BackendServer.store.payRecords, "NicName", "去年", "Golds", "10", "PayTime", "2001-05-01 09:00");
        record(BackendServer.store.payRecords, "NicName", "今年", "Golds", "20", "PayTime", now);

        PayRecordActivity pay = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        View list = pay.findViewById(R.id.recycle_view);
        waitShown(list, "去年");
        TestSupport.click(pay.findViewById(R.id.tv_income_detail_year));
        // Waits for the old record to leave; the current one is then expected to stay.
        TestSupport.waitUntil(() -> !WalletSupport.shown(list).contains("去年"));
        assertTrue(WalletSupport.shown(list).contains("今年"));
    }

    /** Binds 张三's card through the server and withdraws the amount from a balance of 50. */
    static void bindCardAndWithdraw(JsonObject user, String amount) {
        JsonObject p = new JsonObject();
        p.add("userid", user.get("Id"));
        p.addProperty("realName", "张三");
        p.addProperty("cardNumber", "6222000011112222");
        p.addProperty("bankName", "中国工商银行");
        p.addProperty("phoneNum", "13800000000");
        BackendServer.call("BindBankCard", p);
        // The balance is set on the user after binding, so the withdrawal of 12.5 in the first
        // test is below the 50 available.
        user.addProperty("RemainMoney", "50");
        // The same parameter object is reused, so WithDrawCash receives the user id and the card
        // fields together with the amount.
        p.addProperty("amount", amount);
        BackendServer.call("WithDrawCash", p);
    }
}
