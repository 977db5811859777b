package com.pelrinex.android.sdk.subscriber;

import com.pelrinex.android.sdk.exception.ApiException;

/**
 * Callbacks forwarded by CommonSubscriber, one for each Subscriber event, with errors narrowed to
 * ApiException.
 */
public interface CommonOnNextListener<T> {
    /**
     * 开始请求
     * Subscriber.onStart()
     */
    void onHttpStart();

    /**
     * 请求成功
     * Subscriber.onNext
     *
     * @param t 泛型类型
     */
    void onNext(T t);

    /**
     * 请求完成
     * Subscriber.onCompleted()
     */
    void omCompleted();

    /**
     * 请求异常
     * Subscriber.onError()
     */
    void onError(ApiException e);
}
