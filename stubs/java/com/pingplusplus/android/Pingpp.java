/*
 * Stand-in for the Ping++ payment SDK (com.pingplusplus.android, not served): createPayment opens
 * its payment screen for a result, which the activity receives with REQUEST_CODE_PAYMENT.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x1;

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra("charge", charge),
                REQUEST_CODE_PAYMENT);
    }
}
