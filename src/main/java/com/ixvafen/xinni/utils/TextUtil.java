package com.ixvafen.xinni.utils;

public class TextUtil {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        // matches needs the whole string: "13912345678" passes, while "+8613912345678" and
        // "12912345678" fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
