/*
 * Shows a no-title dialog as soon as it is built, then puts the order layout and white rounded
 * background on its window. It exposes the three inputs and two action views as public fields for
 * the caller to read and wire. Being cancelable, it also closes on back.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.xinni.R;

/**
 * Form for a new guaranteed order (name, price, description), shown on construction. Callers wire
 * tv_3 (submit) and tv_4 (cancel) and dismiss it themselves.
 */
public class FaBuOrderDialog {
    Dialog dialog;
    Context context;
    public EditText tv_name, tv_price, tv_descrition;
    public TextView tv_3, tv_4;

    public FaBuOrderDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its content is set. The views are looked up only after
        // setContentView, so the public fields are filled when the constructor returns.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_fabu_order);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        dialog.setCancelable(true);
        tv_name = (EditText) window.findViewById(R.id.tv_name);
        tv_price = (EditText) window.findViewById(R.id.tv_price);
        tv_descrition = (EditText) window.findViewById(R.id.tv_descrition);
        tv_3 = (TextView) window.findViewById(R.id.tv_3);
        tv_4 = (TextView) window.findViewById(R.id.tv_4);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
