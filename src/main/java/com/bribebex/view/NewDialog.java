/*
 * An activity shown as a centred dialog-sized window. The int extra "type" picks its layout: 1
 * selects dialog_layout1, and any other value, including the -1 used when the extra is missing,
 * selects dialog_layout. The window is sized to 95% of the display width and 70% of its height,
 * and tapping the image finishes the activity.
 */
package com.bribebex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bribebex.turnright.R;

@SuppressLint("WrongViewCast")
public class NewDialog extends Activity implements View.OnClickListener {

    private ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            setContentView(R.layout.dialog_layout1);
        } else {
            setContentView(R.layout.dialog_layout);
        }

        // Both layouts must contain an ImageView with id img, or the next line throws a
        // NullPointerException.
        img = (ImageView) findViewById(R.id.img);

        img.setOnClickListener(this);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: a 1080 by 1920 display gives a window 1026 px wide and 1344 px high.
        p.height = (int) (d.getHeight() * 0.7);
        p.width = (int) (d.getWidth() * 0.95);
        p.alpha = 1.0f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            // Only the image is handled; clicks from any other view do nothing.
            case R.id.img:
                finish();
                break;
        }
    }
}
