package com.bribebex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A head portrait drawn in a circle (see RoundImageView).
 */
public class CircleImageView extends RoundImageView {

    /**
     * Adds nothing to RoundImageView; the circular clip comes from its onDraw.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
