/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes each of the 16 digest bytes as two
 * lowercase hex digits, giving 32 characters. The "b & 0xff" keeps negative bytes from printing as
 * sign-extended values. On any exception, including null text, it returns an empty string.
 */
package com.lorrotro.sweetchat.utils;

import java.security.MessageDigest;

/**
 * MD5 摘要，32 位小写十六进制
 */
public class MD5Util {

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
