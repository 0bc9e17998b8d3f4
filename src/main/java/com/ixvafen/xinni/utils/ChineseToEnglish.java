package com.ixvafen.xinni.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, for the A–Z indexes. The common (level one) characters of
 * GB2312 are ordered by pinyin, so a character's GB2312 code tells its initial.
 */
public class ChineseToEnglish {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** GB2312 codes where each initial of LETTERS starts; the last one ends level one. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    /**
     * The initial of each character: lower-case pinyin initials for common Chinese characters,
     * every other character as it is; "" for null.
     */
    public static String getFirstSpell(String s) {
        StringBuilder spell = new StringBuilder();
        if (s == null) {
            return "";
        }
        for (char c : s.toCharArray()) {
            int code = getCnAscii(c);
            // ASCII codes, 0 and codes outside every range match nothing, so those characters are
            // kept as they are.
            char initial = c;
            // STARTS must have one entry more than LETTERS, because each range ends at STARTS[i +
            // 1].
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    initial = LETTERS.charAt(i);
                }
            }
            spell.append(initial);
        }
        return spell.toString();
    }

    /**
     * The character's code: its own value for ASCII, its two-byte GB2312 code for a Chinese
     * character, 0 for a character GB2312 lacks.
     */
    public static int getCnAscii(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character GB2312 lacks encodes to a one-byte replacement, so the length test catches
        // it.
        if (bytes.length != 2) {
            return 0;
        }
        // The two bytes form one number, high byte first: bytes 0xB0 and 0xA1 give 0xB0A1.
        return (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
    }
}
