/*
 * Converts dp to pixels for the current screen density.
 */
package com.tz.heysavemoney.utils;

import android.content.Context;

public class CommonUtils {

    // dp 转像素
    public static int dp2Pix(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel for positive input: 10 dp at density 2.75 gives
        // 28.0, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
