/*
 * Each encrypt call builds a new cipher from the instance key and encrypts one string; any
 * failure, including a null input, is printed and returns null.
 */
package com.lorrotro.sweetchat.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding 加密，结果为 Base64
 */
public class DesUtils {

    /** 8 字节密钥 */
    private static final String DEFAULT_KEY = "YOUR_DES";

    private final String key;

    public DesUtils() {
        this(DEFAULT_KEY);
    }

    public DesUtils(String key) {
        this.key = key;
    }

    public String encrypt(String src) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws for fewer, so a
            // shorter key makes every call return null.
            cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
            return Base64Utils.encode(cipher.doFinal(src.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
