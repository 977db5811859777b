/*
 * Draws a gauge: a thin grey 240-degree track with its gap at the bottom, then a thicker green arc
 * and a thicker red arc, each starting at the track's left end. setprogress_green and
 * setprogress_red map a percent to a sweep of 2.4 degrees per percent and redraw. Red is drawn
 * last, so it covers green wherever the two overlap. The view is always three quarters as tall as
 * it is wide.
 */
package com.bribebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/*
 *
 * 弧形图表
 */
public class ArcPro extends View {

    Context cx;

    public ArcPro(Context context) {
        super(context);
        cx = context;
    }

    public ArcPro(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String color;

    private int radias = 0;
    private int cent_x = 0;
    private int cent_y = 0;
    float width;
    final RectF oval = new RectF();
    private int size = 12;
    private int percent_red = 0;
    private int percent_green = 0;
    private float sweep_red = 0;
    private float sweep_green = 0;
    float left, right;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions come from the width spec, so the requested height is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec) * 3 / 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();

        radias = (int) (width / 2);

        cent_x = (int) (width / 2);
        cent_y = (int) (width / 2);
        // 外切正方形四个端点
        left = width / 7;
        float top = left / 2;
        right = width - left;
        float bottom = (width - left);

        oval.set(left, top, right, bottom);
        Paint paint = new Paint();

        paint.setColor(Color.parseColor("#e3e6e6"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(size);

        // Starts at 150 degrees (clockwise from 3 o'clock) and sweeps to 390, which leaves the 30
        // to 150 degree gap at the bottom.
        canvas.drawArc(oval, 150, 240, false, paint);

        Paint paint_green = new Paint();
        paint_green.setColor(Color.parseColor("#6ad1c7"));
        paint_green.setAntiAlias(true);
        paint_green.setStyle(Paint.Style.STROKE);
        paint_green.setStrokeCap(Paint.Cap.ROUND);
        // The progress strokes are twice the 12 px track width, so they cover the grey track
        // beneath them.
        paint_green.setStrokeWidth(size * 2);
        canvas.drawArc(oval, 150, sweep_green, false, paint_green);

        Paint paint_red = new Paint();
        paint_red.setColor(Color.parseColor("#ed6161"));
        paint_red.setAntiAlias(true);
        paint_red.setStyle(Paint.Style.STROKE);
        paint_red.setStrokeCap(Paint.Cap.ROUND);
        paint_red.setStrokeWidth(size * 2);
        canvas.drawArc(oval, 150, sweep_red, false, paint_red);

    }

    public void setprogress_red(int percent) {
        percent_red = percent;

        // Not clamped: 100 gives 240 degrees, 50 gives 120, and values above 100 run past the end
        // of the track.
        sweep_red = 2.4f * percent;
        invalidate();
    }

    public void setprogress_green(int percent) {
        percent_green = percent;

        sweep_green = 2.4f * percent;
        invalidate();
    }


}
