/*
 * Shows a non-cancelable dialog from dialog_real with two edit fields and two text buttons, all
 * public so the caller can read the entries and attach handlers. setText pre-fills the first edit
 * field, setConfirmText relabels the yes button, and dismiss() closes it because the back key
 * cannot.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class RealDialog {
    Dialog dialog;
    Context context;
    public TextView tv_oncar_no,tv_oncar_yes;
    public EditText tv_contentNmae,tv_contentCode;
    public RealDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_real);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        dialog.setCancelable(false);
        tv_oncar_yes = (TextView) window.findViewById(R.id.tv_oncar_yes);
        tv_oncar_no = (TextView) window.findViewById(R.id.tv_oncar_no);
        tv_contentNmae = (EditText) window.findViewById(R.id.tv_contentNmae);
        tv_contentCode = (EditText) window.findViewById(R.id.tv_contentCode);
    }
    /**
     * Fills tv_contentNmae; tv_contentCode has no setter and is set through its field.
     */
    public void setText(String content) {
        tv_contentNmae.setText(content);
    }
    public void setConfirmText(String content) {
        tv_oncar_yes.setText(content);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
