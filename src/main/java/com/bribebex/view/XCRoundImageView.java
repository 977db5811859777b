package com.bribebex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A head portrait drawn in a circle (see RoundImageView).
 */
public class XCRoundImageView extends RoundImageView {

    /**
     * Adds nothing to RoundImageView; the circular clip comes from its onDraw.
     */
    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
