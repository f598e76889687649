/*
 * Shows short toasts through the application context, so no Activity is needed.
 */
package com.tz.heysavemoney.utils;

import android.widget.Toast;

import com.tz.heysavemoney.app.MyApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        // Toast needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
