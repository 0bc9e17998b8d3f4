package com.pingplusplus.android.webchooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.pingplusplus.android.WebPaymentHandler;

import java.util.Objects;

import org.json.JSONObject;

public class WebChooser extends WebPaymentHandler {

    boolean enabled = true;

    public WebChooser(Activity activity, JSONObject paramsJSONObject){
        super(activity,paramsJSONObject);
    }

    @Override
    protected void setupWebView(){
        // Fails fast if webView is not created before setupWebView is called.
        webView.setWebViewClient(new WebChooserViewClient(this, Objects.requireNonNull(webView)));
        webView.setWebChromeClient(new WebChooserChromeClient(this, Objects.requireNonNull(webView)));
    }

    void showImageChooser(ValueCallback<Uri[]> pValueCallback) {
        // Kept so the picked image can be delivered later. Request code 2 must match in the result
        // handling.
        this.filePathCallback = pValueCallback;
        Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
        localIntent1.addCategory("android.intent.category.OPENABLE");
        localIntent1.setType("image/*");
        Intent localIntent2 = new Intent("android.intent.action.CHOOSER");
        localIntent2.putExtra("android.intent.extra.INTENT", localIntent1);
        localIntent2.putExtra("android.intent.extra.TITLE", "Image Chooser");
        activity.startActivityForResult(localIntent2, 2);
    }

    @Override
    protected void loadCharge(JSONObject paramsJSONObject) {
        channel = paramsJSONObject.optString("channel");
        JSONObject credential = paramsJSONObject.optJSONObject("credential");
        String str;
        // For qgbc_wap the credential entry is an object holding "url"; for other channels it is
        // the URL string itself. A missing credential throws.
        if (!"qgbc_wap".equals(channel)) {
            str = credential.optString(channel);
        } else {
            str = credential.optJSONObject(channel).optString("url");
        }
        url = str;
        loadUrl(url, null);
    }
}
