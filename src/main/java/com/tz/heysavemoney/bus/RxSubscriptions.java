/*
 * Keeps RxBus subscriptions in one static CompositeDisposable so they can be ended individually
 * later.
 */
package com.tz.heysavemoney.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理 RxBus 的订阅
 */
public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable d) {
        if (d != null) {
            subscriptions.add(d);
        }
    }

    // 取消并移除订阅，null 不处理
    public static void remove(Disposable d) {
        if (d != null) {
            // delete only detaches the subscription from the composite, so dispose is called
            // explicitly to end it.
            subscriptions.delete(d);
            d.dispose();
        }
    }
}
