/*
 * Stand-in for the Blink engine's log helper (not on Maven Central): writes to the Android log.
 */
package com.taldato.bailingvideo.engine.binstack.util;

import android.util.Log;

public class FinLog {
    public static void d(String msg) {
        Log.d("FinLog", msg);
    }
}
