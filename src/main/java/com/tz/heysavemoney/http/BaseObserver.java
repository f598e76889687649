/*
 * Adapts an RxJava Observer so that subclasses handle only successful values and ApiException
 * failures. Every other error is converted through ApiException.handle before it reaches _onError.
 */
package com.tz.heysavemoney.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：成功走 _onNext，失败走 _onError
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Does not keep the Disposable, so the observer cannot cancel the request itself. Cancelling
     * is left to operators such as RxUtils.bindToLifecycle.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // The instanceof check mirrors handle's own shortcut, so an already converted error passes
        // through unchanged.
        _onError(e instanceof ApiException ? (ApiException) e : ApiException.handle(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(ApiException e);
}
