/*
 * Shows a cancelable, untitled dialog from dialog_top_type as soon as it is built, exposing five
 * text views tv0 to tv4 as public fields for the caller to fill and attach handlers. No choice is
 * stored here, so any pick the user makes is tracked by the caller's listeners.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class TopTypeDialog {
    Dialog dialog;
    Context context;
    public TextView tv0,tv1,tv2,tv3,tv4;
    public TopTypeDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_top_type);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        // Cancelable, so the back key can close it without any option being picked.
        dialog.setCancelable(true);
        tv0 = (TextView) window.findViewById(R.id.tv0);
        tv1 = (TextView) window.findViewById(R.id.tv1);
        tv2 = (TextView) window.findViewById(R.id.tv2);
        tv3 = (TextView) window.findViewById(R.id.tv3);
        tv4 = (TextView) window.findViewById(R.id.tv4);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
