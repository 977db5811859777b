/*
 * Turns horizontal drags into whole-tick steps of an integer value, kept from 0 to the maximum,
 * and redraws the ruler so the current value sits under the red centre line. initViewParam must
 * run first, because the maximum starts at 0 and pins the value there. Every change, from
 * initViewParam or from a drag, is pushed to the listener at once.
 */
package com.bribebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刻度尺: a horizontal scale dragged under a fixed centre mark. The value is a whole number of
 * ticks from 0 to the maximum; every model-th tick is long and labelled value / model (with the
 * callers' model 10 and values in tenths of a percent, the labels are whole percents).
 */
public class kedu extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * Gap between neighbouring ticks, 8dp in pixels; one tick of drag moves the value by 1.
     */
    private final float mSpace;
    private int mValue;
    private int mMaxValue;
    private int mModel = 10;
    private float mLastX;
    /**
     * Drag distance not yet turned into whole ticks, carried from one move event to the next.
     */
    private float mMove;
    private OnValueChangeListener mListener;

    public kedu(Context context) {
        this(context, null);
    }

    public kedu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mSpace = 8 * mDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    /**
     * Sets the value and the maximum (in ticks) and the ticks per labelled line, then reports the
     * value to the listener.
     */
    public void initViewParam(int defaultValue, int maxValue, int model) {
        mMaxValue = maxValue;
        // A model of 0 or less falls back to 10, so the modulo and division in onDraw never divide
        // by zero.
        mModel = model > 0 ? model : 10;
        mValue = Math.max(0, Math.min(defaultValue, mMaxValue));
        mMove = 0;
        invalidate();
        notifyValueChange();
    }

    public float getValue() {
        return mValue;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private void notifyValueChange() {
        if (mListener != null) {
            mListener.onValueChange(mValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Keeps a scrolling parent from taking over the horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            mLastX = event.getX();
            mMove = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            // A finger moving left makes mMove positive and raises the value, since higher ticks
            // slide in under the mark.
            mMove += mLastX - event.getX();
            mLastX = event.getX();
            // With density 2, mSpace is 16: mMove 40 gives 2 steps and 8 carried over; mMove -20
            // gives -1 step and -4 carried, because the cast truncates toward zero.
            int steps = (int) (mMove / mSpace);
            if (steps != 0) {
                mMove -= steps * mSpace;
                int value = Math.max(0, Math.min(mValue + steps, mMaxValue));
                // At either end the clamped value stays the same, so the listener hears no
                // repeats.
                if (value != mValue) {
                    mValue = value;
                    invalidate();
                    notifyValueChange();
                }
            }
            break;
        default:
            mMove = 0;
            break;
        }
        // Claiming every event keeps the move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        // Enough ticks to cover half the width, plus one for the edge: width 320 with mSpace 16
        // gives 160 / 16 + 1 = 11 on each side.
        int half = (int) (centre / mSpace) + 1;
        mPaint.setStrokeWidth(mDensity);
        for (int v = mValue - half; v <= mValue + half; v++) {
            if (v < 0 || v > mMaxValue) {
                continue;
            }
            float x = centre + (v - mValue) * mSpace;
            boolean major = v % mModel == 0;
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(x, 0, x, height * (major ? 0.45f : 0.25f), mPaint);
            if (major) {
                mPaint.setColor(Color.DKGRAY);
                // The label uses integer division: v 150 with model 10 prints "15".
                canvas.drawText(String.valueOf(v / mModel), x, height * 0.8f, mPaint);
            }
        }
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(2 * mDensity);
        // The centre mark is drawn last, so it lies over the ticks.
        canvas.drawLine(centre, 0, centre, height * 0.6f, mPaint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
