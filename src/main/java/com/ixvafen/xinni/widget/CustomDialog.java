/*
 * Builds a no-title dialog from the normal layout. The Builder collects a title, a message, and up
 * to two button texts with their listeners. create() fills the views, hides the layout's number
 * field, and wires each button to call its listener with the dialog and the matching
 * BUTTON_POSITIVE or BUTTON_NEGATIVE code. The dialog appears only when the caller calls show() on
 * the result.
 */
package com.ixvafen.xinni.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.xinni.R;

/**
 * A message dialog with a title and two buttons, set up through its Builder. Each button hands the
 * dialog to its listener, which dismisses it.
 */
public class CustomDialog extends Dialog {
    /**
     * The constructor is private, so instances come only from Builder.create(). The no-title
     * feature has to be requested before setContentView, as the platform requires.
     */
    private CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal_layout);
    }

    public static class Builder {
        private final Context context;
        /**
         * Title and message default to empty strings, so one that is never set shows as an empty
         * text view.
         */
        private String title = "";
        private String message = "";
        /**
         * A null text, which is the default, makes create() hide that button.
         */
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            // The shared layout also holds a number input, which this message dialog does not use.
            dialog.findViewById(R.id.et_number).setVisibility(View.GONE);
            button(dialog, R.id.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, R.id.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * The button is shown only when its text is non-null, so a dialog given only
         * setPositiveButton has one visible button. The which code lets a single listener tell the
         * two buttons apart.
         */
        private static void button(final CustomDialog dialog, int id, String text,
                                   final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
