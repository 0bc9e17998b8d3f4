/*
 * Logging, short toasts and a two-press back-to-exit check.
 */
package com.ixvafen.xinni.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

public class ToolsUtils {
    /**
     * Static, so one two-second window is shared by every activity using exitkey; starting at 0
     * makes the first press warn.
     */
    private static long exitTime = 0;

    public static void print(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back pressed twice within two seconds finishes the activity; the first press only tells so.
     */
    public static boolean exitkey(int keyCode, Activity activity) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // For example, presses 1.5 s apart finish the activity, while presses 2.5 s apart warn
        // again and restart the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast(activity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            activity.finish();
        }
        // Returns true to mark the back key as handled, whether it warned or finished.
        return true;
    }
}
