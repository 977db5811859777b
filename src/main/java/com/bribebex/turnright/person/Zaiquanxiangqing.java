/*
 * Static detail screen that inflates person_zaiquanzhuanrang, sets the shared title text and makes
 * the back arrow visible; tapping the arrow finishes the activity and then calls UtilToos.back.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

// 债权详情
public class Zaiquanxiangqing extends Activity implements View.OnClickListener {
    private ImageView ivl;
    private TextView tvtitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_zaiquanzhuanrang);
        initview();
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("债权详情");
        ivl = (ImageView) findViewById(R.id.ivl);
        // The back arrow is shown explicitly and wired to onClick, and it is the only view whose
        // click this activity handles.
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
