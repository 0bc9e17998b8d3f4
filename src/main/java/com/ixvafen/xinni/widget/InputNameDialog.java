/*
 * Builds and at once shows an untitled, non-cancelable dialog from dialog_input_name, then hands
 * its four text views to the caller as public fields for filling and click handlers. The setters
 * only write text, and dismiss() closes it.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class InputNameDialog {
    Dialog dialog;
    Context context;
    public TextView tv_title,tv_content,tv_oncar_no,tv_oncar_yes;
    public InputNameDialog(Context context){
        this.context = context;
        dialog = new Dialog(context);
        // The no-title feature is requested before show(), because a window feature can no longer
        // be requested once the window's decor has been built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_input_name);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        dialog.setCancelable(false);
        tv_oncar_yes = (TextView) window.findViewById(R.id.tv_oncar_yes);
        tv_oncar_no = (TextView) window.findViewById(R.id.tv_oncar_no);
        tv_content = (TextView) window.findViewById(R.id.tv_content);
        tv_title = (TextView) window.findViewById(R.id.tv_title);
    }
    /**
     * Writes into tv_title, not tv_content; tv_content has no setter and is reached only through
     * its public field.
     */
    public void setText(String content) {
        tv_title.setText(content);
    }
    public void setConfirmText(String content) {
        tv_oncar_yes.setText(content);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
