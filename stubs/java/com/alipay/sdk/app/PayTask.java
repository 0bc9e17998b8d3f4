/*
 * Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served
 * 15.8.40 aar cannot load under Robolectric (its classes need the R class built from the aar's own
 * resources), and a payment needs the Alipay app or its web page. Billing: every order is answered
 * unpaid (resultStatus 6001, cancelled) unless a test sets resultStatus itself.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** What the next payment answers; only a test may set it to "9000" (paid). */
    public static String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order string; answers the result status and a memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息错误");
        } else {
            result.put("resultStatus", resultStatus);
            result.put("memo", "9000".equals(resultStatus) ? "支付成功" : "用户取消");
        }
        return result;
    }
}
