/*
 * Encrypts a string for the server. A new Cipher is made on each call from the fixed key and IV,
 * the UTF-8 bytes are padded and encrypted, and the result is returned as Base64 text.
 */
package com.ixvafen.xinni.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and IV the server shares; the cipher text is Base64.
 */
public class AESOperator {
    private static final String KEY = "xinni2017ixvafen";
    private static final String IV = "0392039203920300";
    private static AESOperator instance;

    private AESOperator() {
    }

    public static AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    public String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV strings become bytes as ASCII; AES needs a 16, 24 or 32 byte key and a 16
        // byte IV.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("ASCII"), "AES"),
                new IvParameterSpec(IV.getBytes("ASCII")));
        // DEFAULT breaks the Base64 output into lines ending in a newline, unlike NO_WRAP.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.DEFAULT);
    }
}
