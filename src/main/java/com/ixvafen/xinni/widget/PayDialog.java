/*
 * Shows a cancelable password dialog from dialog_pwd, with a NumPswView exposed as its public
 * content field. Tapping confirm opens RechargePasswordActivity with the same Context and then
 * closes the dialog; the cancel tap handler does nothing. Subscriptions passed to addSubscription
 * are gathered in one CompositeSubscription that the dialog creates on first use.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.RechargePasswordActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PayDialog {
    Dialog dialog;
    Context context;
    TextView cancel, confirm, title;
    public NumPswView content;
    /**
     * Null until the first addSubscription call.
     */
    protected CompositeSubscription mCompositeSubscription;
    public PayDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_pwd);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        dialog.setCancelable(true);
        title = (TextView) window.findViewById(R.id.title);
        content = (NumPswView) window.findViewById(R.id.content);
        cancel = (TextView) window.findViewById(R.id.cancel);
        confirm = (TextView) window.findViewById(R.id.confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the Context the dialog was built with, and only then
                // dismisses, so the dialog closes after the new screen has been requested.
                Intent intent = new Intent(context,RechargePasswordActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    public void addSubscription(Subscription s) {
        // Created on first use; later calls add to the same composite, so all subscriptions end up
        // in a single group.
        if (null == this.mCompositeSubscription) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
