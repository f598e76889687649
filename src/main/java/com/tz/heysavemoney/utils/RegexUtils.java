/*
 * Checks a string for the simple mobile number shape.
 */
package com.tz.heysavemoney.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    // 手机号：1 开头的 11 位数字
    public static boolean isMobileSimple(CharSequence input) {
        // A 1 followed by exactly ten digits: "12345678901" matches, "1234" does not; null is
        // false.
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }
}
