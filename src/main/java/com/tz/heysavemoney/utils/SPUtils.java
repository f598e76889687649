/*
 * Stores and reads strings in the app's private preferences file "heysavemoney" through one shared
 * instance.
 */
package com.tz.heysavemoney.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tz.heysavemoney.app.MyApplication;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    /**
     * Looked up on each call from the application context, so the helper keeps no reference of its
     * own.
     */
    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("heysavemoney", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, while reads in this process see the value at once.
        sp().edit().putString(key, value).apply();
    }

    // 没有时返回 ""
    public String getString(String key) {
        return sp().getString(key, "");
    }
}
