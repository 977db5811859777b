/*
 * Draws a horizontal bar one twenty-fourth as tall as it is wide: a grey line across the full
 * width, then a line in the chosen color from the left edge to percent of the width. Both
 * setprogress overloads store the value and redraw, and one also replaces the bar color.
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
 * 条形图表
 */
public class MyProgress  extends View{

	Context cx;

	public MyProgress(Context context) {
		super(context);
		cx=context;
	}
	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	float width,height;//内切矩形宽,高

	final RectF oval =new RectF();
	float sweep=0;
	int percent=0;
	String color="#f17b5d";

	float center_x,center_y,left,right;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec)/24);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		setBackgroundColor(Color.parseColor("#ffffff"));

		width = getWidth();
		height = getHeight();

		Paint paint = new Paint();
		paint.setAntiAlias(true); //抗据齿

		paint.setColor(Color.parseColor("#dcdcdc"));
		// The stroke is half the view height, centred on the middle line; width 480 gives height
		// 20 and a 10 px stroke at y = 10.
		paint.setStrokeWidth(height/2);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawLine(0, height/2, width, height/2, paint);

		paint.setColor(Color.parseColor(color));
		// Example: width 480 and percent 25 give an end x of 25 * 4.8 = 120; values above 100 are
		// not clamped.
		canvas.drawLine(0, height/2, percent*(width/100), height/2, paint);

	}

	public void setprogress(int percent, String color){
		this.percent=percent;
		// The color string is parsed only in onDraw, so an invalid value fails on the next draw.
		this.color=color;
		invalidate();
	}
	public void setprogress(int percent){
		this.percent=percent;
		invalidate();
	}

	public int getprogress(){
		return percent;
	}

}
