/*
 * Stand-in for Ping++'s web payment handler (not on Maven Central; billing): shows the channel's
 * payment page of a charge in a web view on the given activity. Nothing here pays.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

import org.json.JSONObject;

import java.util.Map;

public abstract class WebPaymentHandler {
    public Activity activity;
    protected WebViewEx webView;
    protected ValueCallback<Uri[]> filePathCallback;
    protected String channel;
    protected String url;

    public WebPaymentHandler(Activity activity, JSONObject params) {
        this.activity = activity;
        webView = new WebViewEx(activity);
        setupWebView();
        activity.setContentView(webView);
        loadCharge(params);
    }

    protected abstract void setupWebView();

    protected abstract void loadCharge(JSONObject params);

    protected void loadUrl(String url, Map<String, String> headers) {
        if (headers == null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
    }
}
