/*
 * Receives WeChat's answer to a pay request, turns its error code into one of three toasts, then
 * finishes. The IWXAPI created in onCreate dispatches each intent to onReq or onResp, and
 * onNewIntent routes a later intent through it the same way.
 */
package com.ixvafen.xinni.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat hands the result of a WeChat Pay request to this screen: it tells the user whether the
 * recharge was paid and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // If the API cannot handle the intent, the screen closes with nothing shown.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK shows 充值成功 (recharge done), a user cancel shows 充值已取消 (cancelled), and every
        // other code shows 充值失败 (failed).
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, "充值成功", Toast.LENGTH_LONG).show();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, "充值已取消", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "充值失败", Toast.LENGTH_LONG).show();
        }
        // Runs for every answer, so the screen never stays open.
        finish();
    }
}
