/*
 * Stand-in for Ping++'s web chooser page client (not on Maven Central): keeps the payment pages
 * in the chooser's own web view.
 */
package com.pingplusplus.android.webchooser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingplusplus.android.WebViewEx;

class WebChooserViewClient extends WebViewClient {
    final WebChooser chooser;
    final WebViewEx webView;

    WebChooserViewClient(WebChooser chooser, WebViewEx webView) {
        this.chooser = chooser;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
