/*
 * Shows a cancelable, untitled dialog from dialog_supply when constructed and exposes its two text
 * views, tv0 and tv1, for the caller to label and wire; dismiss() closes it.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class SupplyDialog {
    Dialog dialog;
    Context context;
    public TextView tv0,tv1;
    public SupplyDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // show() runs before setContentView, so views are looked up on the live window.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_supply);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        dialog.setCancelable(true);
        tv0 = (TextView) window.findViewById(R.id.tv0);
        tv1 = (TextView) window.findViewById(R.id.tv1);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
