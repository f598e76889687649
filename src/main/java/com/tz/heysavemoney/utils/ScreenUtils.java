/*
 * Reads the status bar height in pixels from the system dimension resource.
 */
package com.tz.heysavemoney.utils;

import android.content.Context;

public class ScreenUtils {

    // 状态栏高度，取不到时为 0
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which gives 0 here.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
