/*
 * Stand-in for Ping++'s web chrome client base (not on Maven Central): a WebChromeClient bound to
 * the payment web view.
 */
package com.pingplusplus.android;

import android.webkit.WebChromeClient;

public class BaseChromeClient extends WebChromeClient {
    protected final WebViewEx webView;

    public BaseChromeClient(WebViewEx webView) {
        this.webView = webView;
    }
}
