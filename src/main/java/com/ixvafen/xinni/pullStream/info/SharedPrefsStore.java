package com.ixvafen.xinni.pullStream.info;

import android.content.Context;

/**
 * The player's saved choices: portrait by default, and the picture fitted rather than cropped.
 */
public class SharedPrefsStore {
    /**
     * Both values live in the private "player" preferences file.
     */
    private static final String PREFS = "player";

    public static boolean isDefaultPortrait(Context context) {
        // Defaults to true when nothing has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("defaultPortrait", true);
    }

    public static boolean isPlayerFitModeCrapping(Context context) {
        // Defaults to false, which means fitted, not cropped.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("fitModeCrapping", false);
    }
}
