/*
 * Stand-in for Ping++'s payment web view (not on Maven Central): the platform WebView.
 */
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.WebView;

public class WebViewEx extends WebView {
    public WebViewEx(Context context) {
        super(context);
    }
}
