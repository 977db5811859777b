/*
 * Draws a square round progress badge: a white disc, a lighter inner disc, and a filled wedge
 * clockwise from 12 o'clock covering position percent. The inner disc is then drawn again, so only
 * a 20 px outer ring of the wedge stays visible. setBagpos and setBagposcolor store their values
 * and redraw.
 */
package com.bribebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形图表
 *
 */
public class ArcProgress extends View{

	Context cx;
	public ArcProgress(Context context) {
		super(context);
		cx=context;
	}
	public ArcProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ArcProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private String color;
	private int radias = 0;
	private int cent_x = 0;
	private int cent_y = 0;
	private int position = 0;
	float width;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		width = getWidth();
		radias = (int) (width / 2);
		cent_x = (int) (width / 2);
		cent_y = (int) (width / 2);
		//外圈白色,内圈浅色
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(cent_x, cent_y, radias, paint);
		paint.setColor(Color.parseColor("#f9fafc"));
		canvas.drawCircle(cent_x, cent_y, radias-20, paint);

		// 外切正方形四个端点
		RectF oval1 = new RectF(0, 0, width, width);

		Paint paintRect = new Paint();
		paintRect.setAntiAlias(true);
		paintRect.setStyle(Paint.Style.FILL);
		// Null or empty falls back to the default red; any other string must be parseable by
		// Color.parseColor, which throws IllegalArgumentException otherwise.
		if (TextUtils.isEmpty(color)) {
			paintRect.setColor(Color.parseColor("#fd5876"));
		} else {
			paintRect.setColor(Color.parseColor(color));
		}

		// Uses integer math: position 33 gives 33 * 360 / 100 = 118 degrees after truncation, and
		// 270 is the top.
		canvas.drawArc(oval1, 270, position * 360 / 100, true, paintRect);

		// paint is still set to the inner color, so this covers the centre of the wedge.
		canvas.drawCircle(cent_x, cent_y, radias-20, paint);
	}

	public void setBagpos(int position) {
		this.position = position;
		invalidate();
	}
	public void setBagposcolor(String color) {
		this.color = color;

		invalidate();
	}

}
