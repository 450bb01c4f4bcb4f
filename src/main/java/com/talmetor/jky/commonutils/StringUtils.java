/*
 * String checks that trim whitespace first: a blank string counts as empty, and a phone number
 * must be exactly 11 digits starting with 1 once trimmed, so " 13800000000 " passes.
 */
package com.talmetor.jky.commonutils;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * null、长度为 0 或只有空白时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
