/*
 * Plays one audio source at a time, from a URI given in start intents, and takes playback commands
 * by broadcast. onCreate registers a MusicControlReceiver and starts a thread that, once a second
 * while isLoop is true, broadcasts the playing position and duration with the last started id.
 * onStartCommand stores uri and id and calls playMusic, which resets, loads and starts the single
 * MediaPlayer. onDestroy unregisters the receiver and clears isLoop so the thread leaves its loop.
 */
package com.bribebex.turnright.person;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayMusicService extends Service {
	/**
	 * One player is shared by start commands, the receiver and the progress thread.
	 */
	private MediaPlayer player = new MediaPlayer();
	private MusicControlReceiver receiver;
	private int currentListItem = 0;
	/**
	 * Static, so it is shared by every instance; onCreate sets it true and onDestroy sets it false
	 * to end the progress thread.
	 */
	public static boolean isLoop = true;
	ExecutorService es = Executors.newSingleThreadExecutor();
	private String uri = null;
	/**
	 * Echoed in each progress broadcast so listeners can tell which track the numbers belong to.
	 */
	private int id = 0;
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound and is driven only by start intents and
		// broadcasts.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		 isLoop = false;
		 player.stop();
	}

	@Override
	public void onCreate() {
		isLoop=true;
		receiver = new MusicControlReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_PRE_MUSIC");
		filter.addAction("ACTION_PLAY_MUSIC");
		filter.addAction("ACTION_SEEK_TO");
		registerReceiver(receiver, filter);
		
		new Thread(){
			@Override
			public void run() {
				while(isLoop){
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Nothing is sent while paused or stopped, so listeners see no updates then.
					if(player.isPlaying()){
						int current = player.getCurrentPosition();
						int total = player.getDuration();
						
						Intent i = new Intent();
						i.setAction("ACTION_UPDATE_PROGRESS");
						i.putExtra("current", current);
						i.putExtra("total", total);
						i.putExtra("id", id);
						sendBroadcast(i);
					}
					
				}
				player.stop();
			};
		}.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start command with a null intent, as in a restart without one, carries no track to play.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		uri = intent.getStringExtra("uri");
		id = intent.getIntExtra("id", 0);
		playMusic();
		return super.onStartCommand(intent, flags, startId);
	}

	private void playMusic() {
		try {
			// reset returns the player to idle so that a new uri can replace the current track;
			// prepare then loads it synchronously before start.
			player.reset();
			player.setDataSource(uri);
			
			player.prepare();
			player.start();
			// 发出音乐切换广播
			Intent i = new Intent();
			i.setAction("");
			i.putExtra("music", "");
			sendBroadcast(i);
		} catch (IOException e) {
			e.printStackTrace();
			// On a bad source the player stays unprepared and the user only sees this toast.
			Toast.makeText(this, "歌曲源错误", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 播放控制广播接受器
	 */
	class MusicControlReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.e("action", action);
			// The action is compared by name, and only actions added to the filter in onCreate are
			// delivered here.
			if (action.equals("ACTION_PLAY_MUSIC")) {//播放
				play();
			} else if (action.equals("ACTION_SEEK_TO")) {//拖动进度条
				int progress = intent.getIntExtra("progress", 0);
				seekTo(progress);
			} else if (action.equals("ACTION_NEXT_MUSIC")) {//下一首
				player.stop();
			}else if(action.equals("ACTION_PAUSE")){//暂停
				pause();
			}
		}

		

	}

	/**
	 * Toggles playback: pauses when playing and starts otherwise.
	 */
	public void play(){
		if(player.isPlaying()){
			player.pause();
		}else{
			player.start();
		}
		
	}
	
	public void pause(){
		if(player.isPlaying()){
			player.pause();
		}
	}

	public void seekTo (int progress){
		// MediaPlayer.seekTo takes a position in milliseconds, the same unit as the current values
		// in the progress broadcasts.
		player.seekTo(progress);
	}
	

}
