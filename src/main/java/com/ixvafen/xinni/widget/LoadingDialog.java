package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;

import com.ixvafen.xinni.R;

/**
 * A small "加载中..." dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // Only the content is set; as with any Dialog, back still closes it.
        setContentView(R.layout.dialog_loading);
    }
}
