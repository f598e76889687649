/*
 * Formats the current time as text using a pattern supplied by the caller.
 */
package com.tz.heysavemoney.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // 当前时间，按给定格式
    public static String getCurrDate(String pattern) {
        // A new formatter on each call shares no state across threads; Locale.CHINA sets names in
        // text fields, and a bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
