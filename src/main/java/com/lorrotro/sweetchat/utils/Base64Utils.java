/*
 * Converts between bytes and Base64 text with the BouncyCastle encoder; decode encodes the string
 * with the platform-default charset before decoding.
 */
package com.lorrotro.sweetchat.utils;

public class Base64Utils {
    /**
     * base64解码
     *
     * @param data String
     * @return 获取resultByte
     * @throws Exception .
     */
    public static byte[] decode(String data) throws Exception {
        byte[] resultByte = org.bouncycastle.util.encoders.Base64.decode(data.getBytes());
        return resultByte;
    }

    public static String encode(byte[] inputStr) throws Exception {
        return new String(org.bouncycastle.util.encoders.Base64.encode(inputStr));
    }
}
