package com.bribebex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture grids of the authentication screens: all rows shown inside the page's ScrollView.
 */
public class MyGridView extends GridViewForScrollView {

    /**
     * Inherits the full-height measuring, so every picture row is laid out at once.
     */
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
