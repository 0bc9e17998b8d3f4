/*
 * Loads a server page under Const.HOST into a WebView with JavaScript on and exposes an object
 * named android to that page's scripts; initAllMembersView relies on webView already being bound.
 */
package com.ixvafen.xinni.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.network.Const;

public class SpreadDescriptionActivity extends ToolBarActivity {
    @Bind(R.id.web)
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_spread_description;
    }

    @Override
    protected String provideTitle() {
        return "推广说明";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Scripts must run for the page to reach the android bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        // A failure while starting the load is only logged, and the bridge is still added.
        try {
            webView.loadUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Tuiguang.aspx");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page script sees this as window.android, and only methods marked @JavascriptInterface
        // can be called.
        webView.addJavascriptInterface(new MyJSInterface(), "android");
    }

    class MyJSInterface{

        // Called from the page's script; intentionally does nothing
        @JavascriptInterface
        public void openbigimage(String img_path) {
        }
    }

}
