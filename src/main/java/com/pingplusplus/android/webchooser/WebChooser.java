/*
 * Payment web handler that installs its own WebView clients so that page file inputs open a system
 * image picker. loadCharge pulls the payment URL for the chosen channel out of the credential
 * object and loads it. showImageChooser keeps the WebView's callback in the inherited
 * filePathCallback field and launches a chooser for openable images.
 */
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
        // requireNonNull makes setup fail fast with an exception when webView is null, instead of
        // attaching clients to nothing.
        webView.setWebViewClient(new WebChooserViewClient(this, Objects.requireNonNull(webView)));
        webView.setWebChromeClient(new WebChooserChromeClient(this, Objects.requireNonNull(webView)));
    }

    void showImageChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
        contentIntent.addCategory("android.intent.category.OPENABLE");
        contentIntent.setType("image/*");
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
        chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
        // The chooser is started with request code 2, so the activity's result for this request
        // arrives under that code.
        activity.startActivityForResult(chooserIntent, 2);
    }

    @Override
    protected void loadCharge(JSONObject paramsJSONObject) {
        channel = paramsJSONObject.optString("channel");
        JSONObject credential = paramsJSONObject.optJSONObject("credential");
        String str;
        // For qgbc_wap, the credential entry is an object whose url field holds the address. For
        // every other channel, the entry itself is the URL string.
        if (!"qgbc_wap".equals(channel)) {
            str = credential.optString(channel);
        } else {
            str = credential.optJSONObject(channel).optString("url");
        }
        url = str;
        loadUrl(url, null);
    }
}
