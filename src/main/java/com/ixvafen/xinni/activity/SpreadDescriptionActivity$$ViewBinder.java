/*
 * Connects SpreadDescriptionActivity to its layout for ButterKnife: bind finds the required
 * R.id.web view, casts it and stores it in webView, and unbind sets that field back to null.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

public class SpreadDescriptionActivity$$ViewBinder<T extends SpreadDescriptionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web, "field 'webView'");
        target.webView = finder.castView(view, R.id.web, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
