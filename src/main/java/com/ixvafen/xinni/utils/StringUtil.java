/*
 * Small string helpers: JSON output through one shared Gson, an empty check, and blank removal
 * delegated to HttpUtils.
 */
package com.ixvafen.xinni.utils;

import com.google.gson.Gson;

public class StringUtil {
    private static Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static boolean isEmpty(String s) {
        // Null counts as empty, but a string of spaces does not.
        return s == null || s.length() == 0;
    }

    public static String replaceBlank(String s) {
        return HttpUtils.replaceBlank(s);
    }
}
