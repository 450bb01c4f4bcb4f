/*
 * Validates mainland resident ID numbers: a 15-character number must be all digits with a real
 * birth date, and an 18-character one must also pass the weighted mod-11 check character. Both
 * paths share isValidDate for the birth date rules.
 */
package com.talmetor.jky.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验（GB 11643）：18 位号码校验出生日期和校验码，15 位号码校验出生日期
 */
public class IdcardValidator {

    /**
     * Per-position weights for the first 17 digits; CHECK_CODES is indexed by the weighted sum mod
     * 11, so a remainder of 2 requires 'X' as the last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Surrounding whitespace is trimmed before the length check, so a padded number still
        // counts by its real length.
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            // 15-digit numbers store the birth date as yyMMdd at positions 6 to 11; the "19"
            // prefix turns it into a yyyyMMdd string.
            return idcard.matches("\\d{15}") && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            return isValidate18Idcard(idcard);
        }
        return false;
    }

    private static boolean isValidate18Idcard(String idcard) {
        if (!idcard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isValidDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The last character may be a lowercase x; it is upper-cased before comparing with the
        // expected code.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd，且不晚于今天
     */
    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as day 30 of February instead of
        // rolling them over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Birth dates later than now or with a year before 1900 are rejected even when they
            // parse.
            return date != null && !date.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException | NumberFormatException e) {
            return false;
        }
    }
}
