/*
 * Shows a non-cancelable, untitled dialog from dialog_whocansee with three rows, each a
 * LinearLayout paired with an ImageView. Rows and images are public so the caller can react to a
 * row tap and update the matching image. The class holds no choice of its own, and because the
 * back key cannot close it, the caller's handlers must call dismiss().
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvafen.xinni.R;

/** 谁可以看点击跳转弹出的dialog
 */

public class WhoCanSeeDialog {

    Dialog dialog;
    Context context;
    /**
     * Row containers, paired by name with the image fields declared next.
     */
    public LinearLayout ll_only_friend,ll_no_onecan,ll_all_can;
    public ImageView img_only_friend,img_no_onecan,img_all_can;

    public WhoCanSeeDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_whocansee);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        // Not cancelable, so the back key leaves the dialog open.
        dialog.setCancelable(false);
        ll_only_friend = (LinearLayout) window.findViewById(R.id.ll_only_friend);
        ll_no_onecan = (LinearLayout) window.findViewById(R.id.ll_no_onecan);
        ll_all_can = (LinearLayout) window.findViewById(R.id.ll_all_can);
        img_only_friend = (ImageView) window.findViewById(R.id.img_only_friend);
        img_no_onecan = (ImageView) window.findViewById(R.id.img_no_onecan);
        img_all_can = (ImageView) window.findViewById(R.id.img_all_can);

    }

    public void dismiss() {
        dialog.dismiss();
    }

}
