/*
 * Supplies ObservableTransformers to apply with compose on request Observables: one ends the
 * stream at ON_DESTROY of a lifecycle owner, one moves work to the io scheduler and delivers
 * results on the main thread, and one converts every error into ApiException.
 */
package com.tz.heysavemoney.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 请求与 Activity/Fragment 周期同步，销毁时结束
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        // RxLifecycle ends the stream with completion when ON_DESTROY arrives, so neither onNext
        // nor onError of the observer runs after that.
        return AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 线程调度：io 线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn puts the network call on the io pool, and observeOn makes callbacks run on
        // the Android main thread, where views may be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任何异常都转换成 ApiException
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // The explicit Throwable parameter type selects the Function overload of
        // onErrorResumeNext. Because handle returns an existing ApiException unchanged, errors are
        // never wrapped twice.
        return upstream -> upstream.onErrorResumeNext(
                (Throwable e) -> Observable.<T>error(ApiException.handle(e)));
    }
}
