/*
 * RxJava Subscriber that passes each lifecycle event to one CommonOnNextListener: start goes to
 * onHttpStart, items to onNext, completion to omCompleted and errors to onError. The listener must
 * be non-null, since every callback uses it unchecked.
 */
package com.pelrinex.android.sdk.subscriber;

import com.pelrinex.android.sdk.exception.ApiException;

import rx.Subscriber;

public class CommonSubscriber<T> extends Subscriber<T> {

    private CommonSubscriber<T> mCommonSubscriber;
    private CommonOnNextListener<T> mCommonOnNextListener;

    public CommonSubscriber(CommonOnNextListener<T> mCommonOnNextListener) {
        this.mCommonOnNextListener = mCommonOnNextListener;
    }

    @Override
    public void onCompleted() {
        mCommonOnNextListener.omCompleted();
    }

    @Override
    public void onStart() {
        super.onStart();
        mCommonOnNextListener.onHttpStart();
    }

    @Override
    public void onError(Throwable e) {
        // Any other Throwable is replaced by a new ApiException with a fixed network message,
        // dropping the original, so the listener only ever receives ApiException.
        if (e instanceof ApiException){
            mCommonOnNextListener.onError((ApiException) e);
        } else {
            mCommonOnNextListener.onError(new ApiException("网络异常"));
        }
    }

    @Override
    public void onNext(T t) {
        mCommonOnNextListener.onNext(t);
    }
}
