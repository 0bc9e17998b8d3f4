/*
 * Shows a cancelable action sheet from dialog_remarks at the bottom of the screen, on a
 * transparent background so the layout draws its own look. It exposes nine text views: six use the
 * same dialog_report_* ids as ReportDialog's views, plus three dialog_tv* actions. The caller
 * wires each click and calls dismiss().
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class RemarksDialog {
    Dialog dialog;
    Context context;
    public TextView txtOne,txtTwo,txtThree,txtFour,txtFive,txtCancel,
    dialog_tvRemarks,dialog_tvDelete,dialog_tvBlack;
    public RemarksDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_remarks);
        window.setBackgroundDrawableResource(R.drawable.border_trans);
        // Gravity.BOTTOM pins the window to the bottom edge instead of the default centre.
        window.setGravity(Gravity.BOTTOM);
        // Unlike ReportDialog, this sheet can be closed with the back key.
        dialog.setCancelable(true);
        txtOne = (TextView) window.findViewById(R.id.dialog_report_txtone);
        txtTwo = (TextView) window.findViewById(R.id.dialog_report_txttwo);
        txtThree = (TextView) window.findViewById(R.id.dialog_report_txtthree);
        txtFour = (TextView) window.findViewById(R.id.dialog_report_txtfour);
        txtFive = (TextView) window.findViewById(R.id.dialog_report_txtfive);
        txtCancel = (TextView) window.findViewById(R.id.dialog_report_txtcancel);
        dialog_tvDelete = (TextView) window.findViewById(R.id.dialog_tvDelete);
        dialog_tvRemarks = (TextView) window.findViewById(R.id.dialog_tvRemarks);
        dialog_tvBlack = (TextView) window.findViewById(R.id.dialog_tvBlack);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
