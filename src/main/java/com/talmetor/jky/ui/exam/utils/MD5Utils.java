/*
 * Builds hex MD5 strings for signing requests. signature appends the input's last six characters,
 * sorts all characters, and returns 32 uppercase hex digits. tiKuSign and apiSign each append
 * their own fixed suffix and return the middle 16 lowercase hex digits. All three return an empty
 * string for empty input, without hashing.
 */
package com.talmetor.jky.ui.exam.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class MD5Utils {


    /**
     * A non-empty input must have at least six characters, or substring gets a negative index and
     * throws; e.g. "abcdefgh" becomes "abcdefghcdefgh", which is sorted to "abccddeeffgghh" and
     * then hashed.
     */
    public static String signature(String val) throws NoSuchAlgorithmException {
        if (val.length() == 0) {
            return "";
        }
        //MD5加密前，先追加末6位，再按字典顺序排列
        val = val + val.substring(val.length() - 6);
        char[] arr = val.toCharArray();
        // Sorting makes the hash depend only on which characters occur and how often, so any
        // reordering of the input gives the same signature.
        Arrays.sort(arr);
        val = new String(arr);
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the hash of non-ASCII input depends on
        // that charset.
        messageDigest.update(val.getBytes());
        StringBuffer buf = new StringBuffer();
        byte[] digest = messageDigest.digest();
        for (int i = 0; i < digest.length; i++) {
            // Digest bytes are signed; adding 256 maps e.g. -1 to 255, and a zero is prepended
            // below 16 so every byte gives two hex digits, e.g. 10 gives "0a".
            int a = digest[i];
            if (a < 0)
                a += 256;

            if (a < 16)
                buf.append("0");

            buf.append(Integer.toHexString(a));
        }

        return buf.toString().toUpperCase();
    }

    /**
     * 题库接口签名方法
     *
     * @param val 待加密字符串
     * @return 16位Md5加密
     */
    public static String tiKuSign(String val) throws NoSuchAlgorithmException {
        if (val.length() == 0) {
            return "";
        }
        val = val + "quiz.sample.example";
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(val.getBytes());
        StringBuffer buf = new StringBuffer();
        byte[] digest = messageDigest.digest();
        for (int i = 0; i < digest.length; i++) {
            int a = digest[i];
            if (a < 0)
                a += 256;

            if (a < 16)
                buf.append("0");

            buf.append(Integer.toHexString(a));
        }
        // The full hex string has 32 characters; characters 8 to 23 come from digest bytes 4 to
        // 11, which gives 16 lowercase hex digits.
        return buf.toString().substring(8,24);


    }

    /**
     * 接口签名方法
     *
     * @param val 待加密字符串
     * @return 16位Md5加密
     */
    public static String apiSign(String val) throws NoSuchAlgorithmException {
        if (val.length() == 0) {
            return "";
        }
        val = val + "backend.sample.example";
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(val.getBytes());
        StringBuffer buf = new StringBuffer();
        byte[] digest = messageDigest.digest();
        for (int i = 0; i < digest.length; i++) {
            int a = digest[i];
            if (a < 0)
                a += 256;

            if (a < 16)
                buf.append("0");

            buf.append(Integer.toHexString(a));
        }
        // Takes the same 16-character slice as tiKuSign; the two methods differ only in the
        // appended suffix.
        return buf.toString().substring(8,24);


    }
}
