/*
 * Converts between byte arrays and lowercase hex strings, used for Bluetooth data; the two static
 * methods are independent and share only the digit table.
 */
package com.talmetor.jky.utils;

/**
 * 字节数组与十六进制字符串互转（蓝牙收发数据用）
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节数组转十六进制字符串，例如 {0x01, (byte) 0xAB} 得到 "01ab"；null 得到 ""
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking with 0xF0 before the unsigned shift keeps a negative byte's sign out of the
            // index: (byte) 0xAB is -85, -85 & 0xF0 is 0xA0, and >>> 4 gives 10, which is 'a'.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * 十六进制字符串转字节数组（忽略大小写和空格），例如 "01AB" 得到 {0x01, (byte) 0xAB}；
     * 空串或 null 得到 null，奇数长度时前面补 0
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        // Spaces are stripped before the length checks, so "01 AB" is handled as "01AB" and a
        // string of only spaces returns null.
        hexString = hexString.replace(" ", "").toUpperCase();
        if (hexString.length() == 0) {
            return null;
        }
        if (hexString.length() % 2 != 0) {
            // An odd count is padded on the left, so "ABC" becomes "0ABC" and yields {0x0A, (byte)
            // 0xBC}.
            hexString = "0" + hexString;
        }
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Character.digit(hexString.charAt(i * 2), 16);
            int low = Character.digit(hexString.charAt(i * 2 + 1), 16);
            // Character.digit returns -1 for any non-hex character, which makes the whole
            // conversion return null rather than a partial array.
            if (high < 0 || low < 0) {
                return null;
            }
            d[i] = (byte) (high << 4 | low);
        }
        return d;
    }
}
