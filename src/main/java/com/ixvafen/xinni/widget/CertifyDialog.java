package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.xinni.R;

/**
 * The real-name form of RealDialog (same layout), under the names the start-live screen uses:
 * shown on construction; the caller wires txt_queding and reads etName and etIDCard; 取消 closes it.
 */
public class CertifyDialog {
    Dialog dialog;
    public TextView txt_queding;
    public EditText etName, etIDCard;

    public CertifyDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shown before the layout is set; the views are then looked up on the window, so all three
        // fields are ready once the constructor returns.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_real);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        // Back and outside taps do not close it; only the cancel button or the caller's dismiss()
        // does.
        dialog.setCancelable(false);
        txt_queding = (TextView) window.findViewById(R.id.tv_oncar_yes);
        etName = (EditText) window.findViewById(R.id.tv_contentNmae);
        etIDCard = (EditText) window.findViewById(R.id.tv_contentCode);
        window.findViewById(R.id.tv_oncar_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
