/*
 * Shows a static bond-purchase screen whose only behaviour is setting the title and wiring a back
 * button that closes the activity.
 */
package com.bribebex.turnright.invest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

// 债权购买
public class zhaiquangoumai extends Activity implements View.OnClickListener {

    private ImageView ivl;
    private TextView tvtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touzi_zaiquanmairu);
        initview();
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        // The title is set in code because the layout's shared title view is reused across
        // screens.
        tvtitle.setText("债券购买");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);

    }

    // #########################返回############################
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                // The back button finishes the activity first and then hands it to UtilToos.back.
                finish();
                UtilToos.back(this);
                break;
        }
    }
}
