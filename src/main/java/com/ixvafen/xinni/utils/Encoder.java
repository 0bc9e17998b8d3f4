package com.ixvafen.xinni.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Encodes a file as Base64 text, the form in which pictures and videos are posted to the upload
 * functions (the filestream field).
 */
public class Encoder {

    /** 将图片编码为字符串 */
    public static String getEnocodeStr(String path) throws Exception {
        return encodeBase64File(path);
    }

    public static String encodeBase64File(String path) throws Exception {
        // NO_WRAP keeps the text on one line so it fits in a single JSON field. Every 3 bytes
        // become 4 characters, so 10 bytes give 16.
        return Base64.encodeToString(readFile(path), Base64.NO_WRAP);
    }

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < buffer.length) {
                // read may return fewer bytes than asked, so the loop continues until the buffer
                // is full or the stream ends.
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return buffer;
    }
}
