/*
 * Stores the running Application in a static field so other classes can get a context without
 * being handed one.
 */
package com.tz.heysavemoney.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存应用上下文供 SPUtils、ToastUtils、RetrofitClient 使用
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * instance stays null until onCreate runs, so calling this earlier throws
     * NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
