/*
 * Records microphone audio into one fixed file on external storage, shows how long the recording
 * is, and plays it back through PlayMusicService, which it controls by broadcasts. The start tap
 * builds and starts a MediaRecorder. The finish tap stops the recorder, switches to the playback
 * panel and reads the length with a MediaPlayer. The play checkbox starts the service once with
 * the file path, and every later change only broadcasts ACTION_PLAY_MUSIC. Seek-bar drags go out
 * as ACTION_SEEK_TO, and progress broadcasts come back through UpdateProgressReceiver to move the
 * seek bar. The receiver is registered in onCreate; onDestroy unregisters it and stops the
 * service.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class Shangchuanyinpin extends Activity implements View.OnClickListener {
    private TextView tvtitle, tvlz, tvwc, tvks,tvCurrent,tvTotal;

    private ImageView ivl, aideo_btn_clear;
    private CheckBox cb;
    private SeekBar sb;
    private TextView upload_audio,recording;
    private TextView loacal_Audio;
    private EditText edit_name;
    /**
     * Request code that onActivityResult must see, together with RESULT_OK, before it reads the
     * "uri" extra.
     */
    public static final int  REQUSET = 0x001;
    /**
     * Three panels swapped by visibility: tvlz shows llly (recording), tvwc shows llbf (playback),
     * and both hide ll1.
     */
    private LinearLayout llly, llbf, ll1;
    private Appcontext app;
    private ProgressDialog progressDialog;
    private LayoutInflater inflater;

    private static final String LOG_TAG = "AudioRecordTest";
    /**
     * Set once in initview to the external storage root plus "/audiorecordtest.mp3". The recorder
     * writes to this path and the playback service is given this path, so each new recording
     * overwrites the last.
     */
    private String FileName = null;

    private MediaRecorder mRecorder = null;
    /**
     * Starts false and is set true the first time the play checkbox changes; nothing here sets it
     * back, so the service is started at most once per activity instance.
     */
    private boolean first;
    private static Intent playIntent;
    /**
     * Shared by every play broadcast; its action is set again before each send.
     */
    private Intent intent = new Intent();
    /**
     * Stays null until a RESULT_OK reply with request code REQUSET supplies a "uri" extra; once
     * set, it keeps that value through later results.
     */
    private String uri = null;
    private int current,total;

    private static UpdateProgressReceiver receiver;
    /**
     * -1 when the launching intent carries no "type" extra.
     */
    private int type = -1;
    /**
     * setContentView must run before initview, because initview looks up every view with
     * findViewById.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_shangchuanyinping);
        app = (Appcontext) getApplication();
        type = getIntent().getIntExtra("type", -1);
        initview();
        inflater = LayoutInflater.from(this);
        receiver = new UpdateProgressReceiver();
        IntentFilter filter = new IntentFilter();
        // These action strings must match the ones the playback side broadcasts; the receiver acts
        // only on ACTION_UPDATE_PROGRESS.
        filter.addAction("ACTION_UPDATE_PROGRESS");
        filter.addAction("UPDATE_MUSIC_INFO");
        registerReceiver(receiver, filter);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Stops the playback service that the checkbox started; if it was never started, Android
        // treats stopService as a no-op.
        stopService(new Intent(this, PlayMusicService.class));
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvlz = (TextView) findViewById(R.id.tvlz);   //录制
        tvwc = (TextView) findViewById(R.id.tvwc);   // 完成
        tvks = (TextView) findViewById(R.id.tvks);   // 开始
        cb = (CheckBox) findViewById(R.id.cb);  //播放
        sb = (SeekBar) findViewById(R.id.sb);   //进度条
        recording = (TextView) findViewById(R.id.recording);
         tvtitle.setText("上传音频");

        ivl = (ImageView) findViewById(R.id.ivl); // 返回
        ivl.setVisibility(View.VISIBLE);
        upload_audio = (TextView) findViewById(R.id.upload_audio);  // 上传
        upload_audio.setOnClickListener(this);
        aideo_btn_clear = (ImageView) findViewById(R.id.aideo_btn_clear);   //删除输入框
        aideo_btn_clear.setOnClickListener(this);
        loacal_Audio = (TextView) findViewById(R.id.loacal_Audio);   //本地音频
        loacal_Audio.setOnClickListener(this);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The clear button is visible only while the field has text; for example, deleting
                // the last character hides it.
                if (edit_name.getText().length() < 1) {
                    aideo_btn_clear.setVisibility(View.INVISIBLE);
                } else {
                    aideo_btn_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        llly = (LinearLayout) findViewById(R.id.llly);
         llbf = (LinearLayout) findViewById(R.id.llbf);
        ll1 = (LinearLayout) findViewById(R.id.ll1);

        ivl.setOnClickListener(this);
        tvlz.setOnClickListener(this);
        tvwc.setOnClickListener(this);
        tvks.setOnClickListener(this);
        tvCurrent = (TextView) findViewById(R.id.tvCurrent);
        tvTotal = (TextView) findViewById(R.id.tv_Total);

        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileName += "/audiorecordtest.mp3";

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The first change starts PlayMusicService with the recording path. The broadcast
                // below is sent on every change, whether the box became checked or unchecked,
                // because the new state b is not passed on.
                if(!first){
                    playIntent = new Intent(Shangchuanyinpin.this, PlayMusicService.class);
                    playIntent.putExtra("uri", FileName);
                    startService(playIntent);
                    first = true;
                }
                intent.setAction("ACTION_PLAY_MUSIC");
                sendBroadcast(intent);
            }
        });
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false when setData_yin calls setProgress, so progress updates from
                // the service are not echoed back as seek requests.
                if(fromUser){
                    Intent intent = new Intent();
                    intent.setAction("ACTION_SEEK_TO");
                    // progress is on the scale of the seek bar's max, which setData_yin sets to
                    // the service's "total", so it is on the same scale as "current".
                    intent.putExtra("progress", progress);
                    sendBroadcast(intent);
                }
            }
        });
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(Shangchuanyinpin.this);
                break;
            case R.id.tvks:
                recording.setVisibility(View.VISIBLE);
                // Each tap on start releases any earlier recorder and builds a new one. The
                // setters follow the order MediaRecorder requires: source, then format, then
                // output file, then encoder, then prepare, then start.
                if (mRecorder != null) {
                    mRecorder.release();
                }
                mRecorder = new MediaRecorder();
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mRecorder.setOutputFile(FileName);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                try {
                    mRecorder.prepare();
                } catch (IOException e) {
                    Log.e(LOG_TAG, "prepare() failed");
                    mRecorder.release();
                    mRecorder = null;
                    break;
                }
                // start() runs only if prepare() succeeded.
                mRecorder.start();

                break;
            case R.id.tvwc:
                // The panel switches even when no recorder is active.
                ll1.setVisibility(View.INVISIBLE);
                llly.setVisibility(View.INVISIBLE);
                llbf.setVisibility(View.VISIBLE);
                recording.setVisibility(View.INVISIBLE);
                 // mRecorder is null if start was never tapped, or after a previous finish; then
                 // there is nothing to stop.
                 if (mRecorder == null) {
                     break;
                 }
                 mRecorder.stop();
                mRecorder.release();
                mRecorder = null;

              // Reads the saved file back only after the recorder has been released, so the file
              // is complete; getDuration is in milliseconds.
              final  MediaPlayer mp  = MediaPlayer.create(this, Uri.parse(FileName));
                 int duration = mp.getDuration();
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");    //初始化Formatter的转换格式。
                // The millisecond count is formatted as a time; for example, 75000 ms shows as
                // "01:15".
                String hms = formatter.format(duration);
                tvTotal.setText(hms);
                break;

            case R.id.loacal_Audio:
                System.out.println("跳转到本地");
                // Opens the local-audio screen with a plain startActivity, so no result comes back
                // on this path.
                startActivity(new Intent(Shangchuanyinpin.this,Local_Audio.class));
                break;

            case R.id.tvlz:
                ll1.setVisibility(View.INVISIBLE);
                llly.setVisibility(View.VISIBLE);
                llbf.setVisibility(View.INVISIBLE);
                break;
            case R.id.aideo_btn_clear:
                edit_name.setText("");
                break;
        }
    }

    /**
     * The max must be set before the progress, or the progress would be clamped to the old max;
     * for example, with max 100, setting progress 5000 before max 180000 would leave the bar at
     * 100.
     */
    private void setData_yin(int current, int total) {
        sb.setMax(total);
        sb.setProgress(current);
    }

    // 传进 传出
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSET && resultCode == RESULT_OK) {
            uri = data.getStringExtra("uri");

        }
        if (uri != null) {
            ll1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Not static, so onReceive can reach the activity's seek bar through setData_yin.
     */
    class UpdateProgressReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("ACTION_UPDATE_PROGRESS")){
                int current = intent.getIntExtra("current", 0);
                // A missing extra reads as 0, so a broadcast without "total" sets the seek bar's
                // max to 0.
                int total = intent.getIntExtra("total", 0);
                setData_yin(current, total);
            }
        }
    }
}
