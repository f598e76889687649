/*
 * Converts between screen pixels and dp and reads screen sizes from the display metrics.
 */
package com.tz.heysavemoney.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width in dp: 1080 pixels at density 3.0 gives 360.
        return dm.widthPixels / dm.density;
    }

    public static int getScreenHeight(Context context) {
        // Returned in pixels, not dp, unlike getScreenWidthDp.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float px2dip(Context context, float px) {
        // Plain division with no rounding: 45 px at density 3.0 gives 15.0 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
