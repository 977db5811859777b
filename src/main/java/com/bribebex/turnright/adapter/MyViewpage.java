/*
 * Scales ViewPager pages down as they move away from the centre, never below MIN_SCALE.
 */
package com.bribebex.turnright.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyViewpage implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
        // A position of 0 gives 1.0 and 0.1 gives 0.9; 0.2 or beyond is held at 0.8.
        float scale= Math.max(MIN_SCALE, 1-Math.abs(position));
        view.setScaleY(scale);
        view.setScaleX(scale);
	}
	private static final float MIN_SCALE = 0.8f;
}
