/*
 * Tests the withdraw screen against the local backend: binding a card, withdrawing part of the
 * balance, refusing empty or too-large amounts, rejecting a malformed amount as it is typed, and
 * listing withdrawal records. Each test starts the backend, logs in one user and gives that user a
 * balance of 100. The `openWithdraw` and `withdraw` helpers drive the screen, and the tests then
 * check toasts, the user record and the backend store.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    /**
     * The logged-in user's record. The tests set the balance on it and later read the deducted
     * balance from it, so they rely on it being the backend's own record.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        user = TestSupport.logIn("13800000086");
        // The balance is stored as a string. The screen shows it as "100.00", and a withdrawal of
        // 30.5 leaves "69.50".
        user.addProperty("RemainMoney", "100");
    }

    /**
     * The button label tells whether a card is bound: "绑定银行卡" before binding and "修改银行卡" after.
     * Waiting for the expected label means the screen has finished loading the card.
     */
    private WithdrawActivity openWithdraw(String action) throws InterruptedException {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView edit = withdraw.findViewById(R.id.tv_edit);
        TestSupport.waitUntil(() -> action.equals(edit.getText().toString()));
        return withdraw;
    }

    /**
     * Does not wait for the outcome, so each caller waits for or checks the toast itself.
     */
    private void withdraw(WithdrawActivity withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.et_code_amount)).setText(amount);
        TestSupport.click(withdraw.findViewById(R.id.tvWithdraw));
    }

    @Test
    public void bindACardThenWithdraw() throws Exception {
        WithdrawActivity withdraw = openWithdraw("绑定银行卡");
        TestSupport.click(withdraw.findViewById(R.id.tv_edit));
        // The intent the tap on the label started is used to build the bind screen, as the app
        // would.
        Intent next = TestSupport.nextStarted(withdraw);
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_code_name)).setText("李四");
        ((EditText) bind.findViewById(R.id.et_code_card)).setText("6222000011113333");
        ((EditText) bind.findViewById(R.id.et_code_bank)).setText("中国银行");
        ((EditText) bind.findViewById(R.id.et_code_phone)).setText("13800000086");
        TestSupport.click(bind.findViewById(R.id.tvBind));
        TestSupport.waitUntil(() -> "绑定银行卡成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new instance is opened so that it loads the card that was just bound.
        withdraw = openWithdraw("修改银行卡");
        TextView name = withdraw.findViewById(R.id.et_code_name);
        TestSupport.waitUntil(() -> "李四".equals(name.getText().toString()));
        assertEquals("100.00", ((TextView) withdraw.findViewById(R.id.tvRemainMoney)).getText().toString());
        withdraw(withdraw, "30.5");
        TestSupport.waitUntil(() -> "申请提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful request closes the screen.
        assertTrue(withdraw.isFinishing());
        assertEquals("69.50", user.get("RemainMoney").getAsString());
        // A delta of 0 is enough here because 30.5 is exact as a double.
        assertEquals(30.5, BackendServer.store.withdrawals.get(0).get("Amount").getAsDouble(), 0);
    }

    @Test
    public void refusedAmountsLeaveTheBalance() throws Exception {
        IncomeAndPayRecordActivityTest.bindCardAndWithdraw(user, "0");
        WithdrawActivity withdraw = openWithdraw("修改银行卡");
        withdraw(withdraw, "");
        // Checked without waiting, so the empty-amount refusal happens on the tap itself.
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        withdraw(withdraw, "50.01");
        // This refusal comes later than the tap, so the test waits for it. After it, the balance
        // and the withdrawal list must be unchanged.
        TestSupport.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", user.get("RemainMoney").getAsString());
        assertTrue(BackendServer.store.withdrawals.isEmpty());
    }

    @Test
    public void anAmountWithTwoPointsIsRefused() throws Exception {
        WithdrawActivity withdraw = openWithdraw("绑定银行卡");
        EditText amount = withdraw.findViewById(R.id.et_code_amount);
        amount.setText("30.5.");
        // The whole text is dropped rather than cut back to "30.5".
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void withdrawalRecordsListWhatWasAskedFor() throws Exception {
        IncomeAndPayRecordActivityTest.bindCardAndWithdraw(user, "20");
        WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        // The records load later than the screen opens, so the test waits for the first shown
        // text.
        TestSupport.waitUntil(() -> WalletSupport.shown(records.findViewById(R.id.recycle_view)).startsWith("张三\n"));
        // Because `shown` writes one text per line in child order, this checks that the amount
        // "20.0" is followed directly by the state "申请中".
        assertTrue(WalletSupport.shown(records.findViewById(R.id.recycle_view)).contains("\n20.0\n申请中\n"));
    }
}
