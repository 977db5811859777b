/*
 * Plays one audio clip whose address comes from the launching intent, with a play/pause toggle, a
 * replay button and two ways to close. onCreate creates the MediaPlayer, starts asynchronous
 * preparation and then wires the listeners. The prepared flag, set by the prepared callback, gates
 * both playback buttons so no start happens before preparation ends. The main image's icon swaps
 * between two drawables as playback starts, pauses or completes, and onDestroy releases the
 * player.
 */
package com.bribebex.turnright.SellerLoran;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bribebex.turnright.R;

import java.io.IOException;

public class AudioPlayActivity extends Activity {


    @Bind(R.id.activity_audio_playtop)
    FrameLayout activityAudioPlaytop;
    @Bind(R.id.activity_audio_playaudio)
    ImageView activityAudioPlayaudio;
    @Bind(R.id.activity_audio_playcancel)
    Button activityAudioPlaycancel;
    @Bind(R.id.activity_audio_playagain)
    Button activityAudioPlayagain;
    @Bind(R.id.activity_audio_linearlayout_buttonshow)
    LinearLayout activityAudioLinearlayoutButtonshow;
    @Bind(R.id.activity_audio_bottom)
    LinearLayout activityAudioBottom;
    private String url = "";
    private MediaPlayer mediaPlayer;
    /**
     * False after a start, and true after a pause or when playback completes.
     */
    private boolean isplaying = true;
    /**
     * Stays false until onPrepared runs; if setDataSource throws, preparation never starts and
     * both playback buttons stay inert.
     */
    private boolean prepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("audiourl");
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                }
            });
            // Prepares in the background; playback controls wait until preparation ends.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the player exists because the close buttons call stop on it and
        // initmediaplayer registers its completion listener.
        initlistener();
        initmediaplayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initmediaplayer() {

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the icon returns to the idle drawable, and the next toggle tap
                // starts playback again because the player no longer reports playing.
                activityAudioPlayaudio.setImageResource(R.drawable.voice_bo_button);
                isplaying = true;
            }
        });
    }

    private void initlistener() {
        activityAudioPlaytop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mediaPlayer.stop();
            }
        });

        activityAudioPlaycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mediaPlayer.stop();
            }
        });
        // Starts playback without toggling. From a pause it resumes where it stopped, and after
        // completion MediaPlayer starts again from the beginning.
        activityAudioPlayagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) {
                    return;
                }
                mediaPlayer.start();
                activityAudioPlayaudio.setImageResource(R.drawable.voice_ing_button);
                isplaying = false;
            }
        });
        activityAudioPlayaudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) {
                    return;
                }
                // The player's own isPlaying, not the isplaying field, decides the branch, so the
                // toggle follows the real playback state.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    activityAudioPlayaudio.setImageResource(R.drawable.voice_ing_button);
                    isplaying = false;
                } else {
                    isplaying = true;
                    mediaPlayer.pause();
                    activityAudioPlayaudio.setImageResource(R.drawable.voice_bo_button);
                }
            }
        });
    }
}
