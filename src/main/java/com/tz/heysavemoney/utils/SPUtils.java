package com.tz.heysavemoney.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tz.heysavemoney.app.MyApplication;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static volatile SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = MyApplication.getContext().getSharedPreferences("heysavemoney", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    // 没有时返回 ""
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
