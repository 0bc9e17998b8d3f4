/*
 * Stand-in for the Ping++ payment SDK (com.pingplusplus.android, not served): its payment screen.
 * There is no payment channel here. Billing: it answers "cancel" (unpaid) unless a test sets
 * payResult itself; a charge that is not a JSON object answers "fail".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {
    /** What the next payment answers; only a test may set it to "success" (paid). */
    public static String payResult = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent().putExtra("pay_result", payResult).putExtra("error_msg", "").putExtra("extra_msg", "");
        try {
            new JSONObject(getIntent().getStringExtra("charge"));
        } catch (JSONException | NullPointerException e) {
            result.putExtra("pay_result", "fail").putExtra("error_msg", "invalid_charge");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
