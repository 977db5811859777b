/*
 * Plays a video full screen with the standard media controls, taking its path from the uri intent
 * extra. When the type extra is 1, the path is appended to AppsUrl.getServerUrl(). Any other
 * value, including the default -1 when the extra is absent, uses the path unchanged. Playback
 * starts as soon as the activity is created.
 */
package com.bribebex.turnright;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bribebex.turnright.util.AppsUrl;

public class VidoPlayer extends Activity {

    private VideoView vv;
    private RelativeLayout relative;
    private AlphaAnimation alp;
    private String uri = null;
    private Animation.AnimationListener listener;
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before any content is set, because Android rejects window features
        // requested after that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoshow);
        // The full-screen flag is set only in portrait, and the layout is then set again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.videoshow);
            }
        Intent i=getIntent();
        uri = i.getStringExtra("uri");
        type=i.getIntExtra("type",-1);
        if(type==1){
            // For example, uri /v.mp4 with type 1 becomes the server URL followed directly by
            // /v.mp4; no separator is inserted.
            uri= AppsUrl.getServerUrl()+uri;
        }
        relative = (RelativeLayout) findViewById(R.id.relative);
        vv = (VideoView) findViewById(R.id.vv);

        alp = new AlphaAnimation(1.0f, 0);
        listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        alp.setDuration(5000);
        alp.setAnimationListener(listener);

        vv.setVideoPath(uri);
        vv.setMediaController(new MediaController(this));
        vv.start();
        vv.requestFocus();

        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            AlphaAnimation alp1=new AlphaAnimation(1.0f,0);
                alp1.setDuration(5000);
                alp1.setAnimationListener(listener);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
