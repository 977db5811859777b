package com.bribebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The preview of a video: setColour gives the colour shown around and behind the picture, and in
 * its place while there is none.
 */
public class myImageView extends ImageView {

    public myImageView(Context context) {
        super(context);
    }

    public myImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the view's background, replacing any background drawable from the layout.
     */
    public void setColour(int colour) {
        setBackgroundColor(colour);
    }
}
