/*
 * Shows a non-cancelable dialog from dialog_normal_layout with a message, a number field and two
 * text buttons. The caller sets the message and confirm label through the setters and attaches
 * handlers to the public buttons. It reads the entry with number(), which returns null for text it
 * cannot parse instead of throwing.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.xinni.R;

public class RewardDialog {
    Context context;
    Dialog dialog;
    public TextView negativeButton, positiveButton;
    public TextView tv_message;
    public EditText et_number;
    public RewardDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_normal_layout);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        dialog.setCancelable(false);

        et_number = (EditText) window.findViewById(R.id.et_number);
        negativeButton = (TextView) window.findViewById(R.id.negativeButton);
        positiveButton = (TextView) window.findViewById(R.id.positiveButton);
        tv_message = (TextView) window.findViewById(R.id.tv_message);
    }
    public void setText(String content) {
        tv_message.setText(content);
    }
    /** The number entered in et_number, or null when it holds no whole number. */
    public Integer number() {
        try {
            // Trimming first means " 12 " gives 12. An empty field, "3.5", "abc" or a value past
            // Integer.MAX_VALUE such as "3000000000" all throw NumberFormatException and come back
            // as null, while "-5" returns -5.
            return Integer.parseInt(et_number.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
    public void setConfirmText(String content) {
        positiveButton.setText(content);
    }
    public void dismiss() {
        dialog.dismiss();
    }
}
