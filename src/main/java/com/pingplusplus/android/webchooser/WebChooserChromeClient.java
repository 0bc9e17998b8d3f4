/*
 * Chrome client that routes WebView file-chooser requests to its WebChooser.
 */
package com.pingplusplus.android.webchooser;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pingplusplus.android.BaseChromeClient;
import com.pingplusplus.android.WebViewEx;

class WebChooserChromeClient extends BaseChromeClient {

    final WebChooser chooser;

    WebChooserChromeClient(WebChooser chooser, WebViewEx webView) {
        super(webView);
        this.chooser = chooser;
    }

    @Override
    public void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        // After the page closes its window, the WebView is destroyed and a back press is sent to
        // the hosting activity.
        webView.destroy();
        this.chooser.activity.onBackPressed();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.chooser.showImageChooser(filePathCallback);
        // Returning true tells the WebView that the callback will be answered later through the
        // chooser.
        return true;
    }
}
