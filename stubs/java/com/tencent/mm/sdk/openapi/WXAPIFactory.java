/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served). There is no WeChat here: a pay
 * request goes straight back to the app's wxapi.WXPayEntryActivity, as WeChat would send it after
 * paying. Billing: it answers unpaid (ERR_USER_CANCEL) unless a test sets payErrCode itself.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    /** What the next payment answers; only a test may set it to ERR_OK (paid). */
    public static int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private static final String ERR_CODE = "wx_pay_err_code";
    private static final String PREPAY_ID = "wx_pay_prepay_id";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || ((PayReq) req).prepayId == null) {
                    return false;
                }
                Intent result = new Intent()
                        .setComponent(new ComponentName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity"))
                        .putExtra(ERR_CODE, payErrCode)
                        .putExtra(PREPAY_ID, ((PayReq) req).prepayId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(result);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.prepayId = intent.getStringExtra(PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
