/*
 * Shows a cancelable, untitled order dialog from dialog_order as soon as it is built. It gives the
 * caller public references to eight text views and the row holding tv_1 and tv_2. There are no
 * setters, so all content is written straight through those fields, and dismiss() closes it.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class OrderDialog {
    Dialog dialog;
    Context context;
    public TextView
            tv_name,
            tv_1,
            tv_2,
            tv_3,
            tv_4,
            tv_purchaser,
            tv_price,
            tv_descrition;
    public LinearLayout
            lltv1andtv2;
    public OrderDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are looked up only after show() and setContentView, so every field is set by the
        // time the constructor returns.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_order);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        // Cancelable, so the back key can close it without dismiss() being called.
        dialog.setCancelable(true);
        tv_1 = (TextView) window.findViewById(R.id.tv_1);
        tv_2 = (TextView) window.findViewById(R.id.tv_2);
        tv_3 = (TextView) window.findViewById(R.id.tv_3);
        tv_4 = (TextView) window.findViewById(R.id.tv_4);
        tv_name = (TextView) window.findViewById(R.id.tv_name);
        tv_purchaser = (TextView) window.findViewById(R.id.tv_purchaser);
        tv_price = (TextView) window.findViewById(R.id.tv_price);
        tv_descrition = (TextView) window.findViewById(R.id.tv_descrition);
        // Exposed as the LinearLayout itself, so the caller can act on the container as a whole.
        lltv1andtv2 = (LinearLayout) window.findViewById(R.id.lltv1andtv2);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
