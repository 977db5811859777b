/*
 * Records a press-and-hold voice clip to an MP3 file on external storage and returns the file path
 * to the caller. Touching down on the talk image requests storage and audio permissions; only when
 * they are granted do the seconds counter and the recorder start. Lifting or cancelling stops
 * both, and if recording had really started it shows the reset and finish buttons. The flags
 * recordStarted and isRecord carry state between touch events and the finish button, and
 * onRequestPermissionsResult must forward results or the permission callback never fires.
 */
package com.bribebex.turnright.SellerLoran;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.czt.mp3recorder.MP3Recorder;
import com.bribebex.turnright.R;

import java.io.File;
import java.io.IOException;

public class AudioActivity extends Activity {
    @Bind(R.id.activity_audio_time)
    TextView activityAudioTime;
    @Bind(R.id.activity_audio_tip)
    TextView activityAudioTip;
    @Bind(R.id.activity_audio_sayimage)
    ImageView activityAudioSayimage;
    @Bind(R.id.activity_audio_playimage)
    ImageView activityAudioPlayimage;
    @Bind(R.id.activity_audio_linearlayout_resetrecord)
    Button activityAudioLinearlayoutResetrecord;
    @Bind(R.id.activity_audio_linearlayout_overrecord)
    Button activityAudioLinearlayoutOverrecord;
    @Bind(R.id.activity_audio_linearlayout_buttonshow)
    LinearLayout activityAudioLinearlayoutButtonshow;
    @Bind(R.id.activity_audio_timetip)
    TextView activityAudioTimetip;
    @Bind(R.id.activity_audio_top)
    FrameLayout activityAudioTop;
    @Bind(R.id.activity_audio_bottom)
    LinearLayout activityAudioBottom;

    /**
     * Seconds shown on screen. Only runnable increments it, and only the reset button sets it back
     * to zero.
     */
    private int rectime = 0;
    private File file;

    private String FilePath;
    /**
     * Set once a recording completes. It decides whether finishing returns RESULT_OK with the path
     * or closes with no result set. Reset does not clear it.
     */
    private boolean isRecord = false;
    /**
     * True from a successful recorder start until the next release. A release after a denied
     * permission or a failed start therefore leaves the buttons hidden.
     */
    private boolean recordStarted = false;
    private MP3Recorder mRecorder;


    Handler handler = new Handler();
    /**
     * Reschedules itself every 1000 ms, so the first tick shows 1 one second after the grant. It
     * runs until removeCallbacks is called on release, on a failed start, or on destroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            rectime++;
            activityAudioTime.setText(rectime + "`");
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);
        // Every recording in this activity targets this one path, and it is also the path handed
        // back to the caller.
        file = new File(Environment.getExternalStorageDirectory(), "thanksAudio.mp3");
        Log.v("------->路径", file.toString());
        mRecorder = new MP3Recorder(file);
        setRecordClick();
        setButtonshow();
    }

    public void setRecordClick() {
        activityAudioSayimage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    // Recorder and timer are stopped on every release, even when recording never
                    // began; the flag check that follows leaves the UI unchanged in that case.
                    case MotionEvent.ACTION_UP: {
                        stopRecord();
                        handler.removeCallbacks(runnable);
                        if (!recordStarted) {
                            break;
                        }
                        recordStarted = false;
                        activityAudioTip.setText("录制完成");
                        isRecord = true;
                        activityAudioLinearlayoutButtonshow.setVisibility(View.VISIBLE);
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        // The permission result may arrive asynchronously, so the timer and
                        // recorder start inside onGranted rather than directly in this branch.
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(AudioActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                handler.postDelayed(runnable, 1000);
                                activityAudioTip.setText("录制中");
                                startRecord();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.makeText(AudioActivity.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();

                            }
                        });
                        break;
                    }
                }
                // Returning true consumes ACTION_DOWN, which Android requires before the later UP
                // and CANCEL events reach this listener.
                return true;
            }
        });
    }

    public void setButtonshow() {
        activityAudioLinearlayoutResetrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rectime = 0;
                activityAudioTip.setText("按住说话");
                activityAudioTime.setText(rectime + "′");
                activityAudioLinearlayoutButtonshow.setVisibility(View.GONE);
            }
        });

        activityAudioLinearlayoutOverrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecord) {
                    Intent intent = new Intent();
                    intent.putExtra("filepath", file.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }

            }
        });
        activityAudioTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void startRecord() {
        try {
            mRecorder.start();
            recordStarted = true;

        } catch (IOException e) {
            e.printStackTrace();
            // A failed start removes the timer that onGranted just posted and restores the prompt;
            // recordStarted stays false.
            handler.removeCallbacks(runnable);
            activityAudioTip.setText("按住说话");
        }

    }

    public void stopRecord() {
        mRecorder.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick loop so that runnable does not write to views after the activity is gone.
        handler.removeCallbacks(runnable);
        mRecorder.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
