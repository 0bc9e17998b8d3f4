/*
 * Shows a bottom-anchored sheet on a transparent background from dialog_report, with five option
 * text views and a cancel text view, all public for the caller to wire up. It is not cancelable,
 * so it stays open until the caller calls dismiss().
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class ReportDialog {
    Dialog dialog;
    Context context;
    public TextView txtOne,txtTwo,txtThree,txtFour,txtFive,txtCancel;
    public ReportDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_report);
        window.setBackgroundDrawableResource(R.drawable.border_trans);
        window.setGravity(Gravity.BOTTOM);
        // With cancelable off, the back key leaves the sheet open, so at least one click handler
        // set by the caller has to call dismiss().
        dialog.setCancelable(false);
        txtOne = (TextView) window.findViewById(R.id.dialog_report_txtone);
        txtTwo = (TextView) window.findViewById(R.id.dialog_report_txttwo);
        txtThree = (TextView) window.findViewById(R.id.dialog_report_txtthree);
        txtFour = (TextView) window.findViewById(R.id.dialog_report_txtfour);
        txtFive = (TextView) window.findViewById(R.id.dialog_report_txtfive);
        txtCancel = (TextView) window.findViewById(R.id.dialog_report_txtcancel);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
