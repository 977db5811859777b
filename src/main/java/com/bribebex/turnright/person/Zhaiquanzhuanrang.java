/*
 * Static screen that inflates person_zaiquanzhuanrang, fills the shared title bar with a title and
 * right-side text, and shows a back arrow that finishes the activity and calls UtilToos.back.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

// 债权转让
public class Zhaiquanzhuanrang extends Activity implements View.OnClickListener {
    private ImageView ivl;
    private TextView tvtitle;
    private TextView tvr;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_zaiquanzhuanrang);
        initview();
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        // tv_right only gets its text here; no click listener is set on it, so taps on it are not
        // handled by this class.
        tvr = (TextView) findViewById(R.id.tv_right);
        tvr.setText("转让说明");
        tvtitle.setText("债权转让");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
        }
    }
}
