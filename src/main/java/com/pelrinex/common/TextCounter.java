/*
 * Adapts CountDownTimer so an optional Callback gets each tick as whole seconds and the finish
 * event, and tracks whether the countdown is running.
 */
package com.pelrinex.common;

import android.os.CountDownTimer;

public class TextCounter extends CountDownTimer {
    public interface Callback {
        void onTick(int second);

        void onFinish();
    }

    public TextCounter(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Starts true, turns false on the first tick and true again on finish, but changes only while
     * a callback is set.
     */
    private boolean isStop = true;

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mCallback != null) {
            // Seconds are taken modulo 60, so 61500 ms gives 61 s and reports 1; countdowns longer
            // than a minute wrap.
            int s = (int) (millisUntilFinished / 1000) % 60;
            mCallback.onTick(s);
            isStop = false;
        }
    }

    @Override
    public void onFinish() {
        if (mCallback != null) {
            mCallback.onFinish();
            isStop = true;
        }

    }

    public boolean isStop() {
        return isStop;
    }
}
