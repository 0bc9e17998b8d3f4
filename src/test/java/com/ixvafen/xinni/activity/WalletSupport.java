package com.ixvafen.xinni.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads the text a wallet screen shows. */
class WalletSupport {
    /** The text of every shown TextView under the view, one a line. */
    static String shown(View view) {
        // A hidden view, INVISIBLE or GONE, adds nothing, and neither do its children. Ancestors
        // above the passed view are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // EditText and other TextView subclasses count too. Each text is followed by a
            // newline, so "张三" gives "张三\n".
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the text follows the on-screen order of the rows.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
