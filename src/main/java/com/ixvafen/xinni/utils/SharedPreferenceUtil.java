/*
 * Reads and writes booleans in a named private preferences file chosen by open.
 */
package com.ixvafen.xinni.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    private Context context;
    private SharedPreferences sp;

    public SharedPreferenceUtil(Context context) {
        this.context = context;
    }

    /**
     * Must run before the get and put calls, which use the file it opens; returns this so calls
     * can be chained.
     */
    public SharedPreferenceUtil open(String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return this;
    }

    public void putBoolean(String key, boolean value) {
        // commit writes the file before returning.
        sp.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
