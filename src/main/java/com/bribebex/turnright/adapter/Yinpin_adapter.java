/*
 * Backs a list of audio rows, each with a checkbox, a disabled seek bar and current/total time
 * labels. Checking a row clears every entry in states, marks that row, and starts PlayMusicService
 * with the server URL plus the row's audiolist entry. Unchecking stops that service. The
 * constructor registers a receiver whose ACTION_UPDATE_PROGRESS broadcasts reach updataView, which
 * redraws only the visible row named by the broadcast's id. A long press asks for confirmation and
 * then posts a delete request. On success, the same index is removed from list and audiolist, so
 * the two lists must stay index-aligned. The static stop() unregisters the receiver and stops the
 * service.
 */
package com.bribebex.turnright.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.AudioFrequency_bean;
import com.bribebex.turnright.person.PlayMusicService;
import com.bribebex.turnright.util.AppsUrl;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressWarnings("deprecation")
@SuppressLint({ "SimpleDateFormat", "UseSparseArrays" })
public class Yinpin_adapter extends BaseAdapter {
	private Dialog dialog;
	// Maps a row position, as a string, to whether its checkbox is checked. Because a click resets
	// every key first, at most one entry is true after any click.
	public HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	private List<AudioFrequency_bean> list;
	// Static so stop() can reach it; each new adapter overwrites it, so stop() uses the most
	// recently constructed adapter's context.
	private static Context context = null;
	private LayoutInflater inflater;
	// Kept so that unchecking a row can stop the service started by the last check.
	private static Intent playIntent;

	private List<String> audiolist;

	private ListView mListView;

	// The receiver registered here stays registered until stop() unregisters it.
	public Yinpin_adapter(List<AudioFrequency_bean> list, Context context,
			HashMap<Integer, Boolean> isSelected, Handler mHandler,
			List<String> audiolist, ListView mListView) {
		super();
		this.list = list;
		Yinpin_adapter.context = context;
		inflater = LayoutInflater.from(context);

		receiver = new UpdateProgressReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_UPDATE_PROGRESS");
		filter.addAction("UPDATE_MUSIC_INFO");
		context.registerReceiver(receiver, filter);
		this.audiolist = audiolist;
		this.mListView = mListView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup arg2) {
		Holder hd = null;
		if (cv == null) {
			hd = new Holder();
			cv = inflater.inflate(R.layout.yinpin_item, null);
			hd.cb = (CheckBox) cv.findViewById(R.id.cb);
			hd.sb = (SeekBar) cv.findViewById(R.id.sb);
			hd.tvCurrent = (TextView) cv.findViewById(R.id.tvCurrent);
			hd.tvTotal = (TextView) cv.findViewById(R.id.tvTotal);
			hd.name = (TextView) cv.findViewById(R.id.name);
			Log.e("ID", id + "");
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		// Reattached on every bind, so a recycled view's long press refers to the position it now
		// shows.
		cv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				// Passes the item's own id, not the row position; deleteData later searches the
				// list for that id.
				showdialog("删除该音频？", list.get(id).getId());
				return true;
			}
		});
		setData(cv, hd, id);
		return cv;

	}

	// Static and shared with stop(); each constructor replaces it, so only the latest receiver is
	// reachable from here.
	private static UpdateProgressReceiver receiver;

	public static void stop() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
		if (context != null) {
			PlayMusicService.isLoop = false;
			context.stopService(new Intent(context, PlayMusicService.class));
		}
	}

	// Sends a delete request and shows a toast for each result code; on success the item is
	// removed from the list and the list redrawn.
	protected void deleteData(int id, int type) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();

		pair.add(new BasicNameValuePair("id", "" + id));
		pair.add(new BasicNameValuePair("type", "" + type));
		HttpRequest.create(new AsyncTask((Activity) context,
				"deleteVideoApp.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							// A non-numeric result throws here and is caught below, which shows
							// the parse-error toast.
							int i = Integer.valueOf(result);
							switch (i) {
							case -4:
								MyTool.makeToast((Activity) context, "该文件不存在");
								break;

							case 0:
								MyTool.makeToast((Activity) context, "删除成功");
								// Searches by id rather than trusting a position, because the list
								// may have changed since the dialog opened. The matching index is
								// removed from both lists to keep them aligned.
								for (int k = 0; k < list.size(); k++) {
									if (list.get(k).getId() == id) {
										list.remove(k);
										audiolist.remove(k);
										break;
									}
								}
								notifyDataSetChanged();
								break;
							case -1:
								MyTool.makeToast((Activity) context, "删除失败");
								break;
							case -3:
								MyTool.makeToast((Activity) context, "传入参数有误");
								break;
							default:
								break;
							}
						} catch (Exception e) {
							MyTool.makeToast((Activity) context, "解析时出错");
						}
					}

					@Override
					public void fild(String e) {
						MyTool.makeToast((Activity) context, "网络不稳定，请检查网络");
					}
				}));
	}

	// Replaces the dialog field on each call. The cancel label only dismisses; the confirm label
	// requests deletion with type 1 and then dismisses.
	private void showdialog(String title, final int id) {
		dialog = new Dialog(context, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		dialog.show();
		TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
		tv1.setText(title);
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("删除");
		tvqx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				deleteData(id, 1);
				dialog.dismiss();
			}
		});

	}

	private class Holder {
		public CheckBox cb;
		public TextView tvCurrent, tvTotal, name;
		public SeekBar sb;
	}

	// Looks the row's views up again and writes them back into the holder before binding the name,
	// checkbox state and progress labels.
	public void setData(View cv, Holder hd, final int id) {
		hd.name.setText("" + list.get(id).getFileName());
		final CheckBox radio = (CheckBox) cv.findViewById(R.id.cb);
		hd.cb = radio;
		TextView tv_current = (TextView) cv.findViewById(R.id.tvCurrent);
		TextView tv_all = (TextView) cv.findViewById(R.id.tvTotal);
		SeekBar sb_change = (SeekBar) cv.findViewById(R.id.sb);
		hd.tvTotal = tv_all;
		hd.tvCurrent = tv_current;
		hd.sb = sb_change;

		hd.cb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing every key before setting the clicked one makes the check exclusive.
				// notifyDataSetChanged then rebinds the other rows as unchecked, and setData
				// resets their times.
				for (String s : states.keySet()) {
					states.put(s, false);
				}

				states.put(String.valueOf(id), radio.isChecked());
				notifyDataSetChanged();
				if (radio.isChecked()) {
					playIntent = new Intent(context, PlayMusicService.class);
					// The id extra carries the row position so the service's progress broadcasts
					// can name this row for updataView.
					playIntent.putExtra("uri", AppsUrl.getServerUrl()
							+ audiolist.get(id));
					playIntent.putExtra("id", id);

					context.startService(playIntent);

				} else {
					if (playIntent != null) {
						context.stopService(playIntent);
					}

				}
			}
		});
		boolean res;
		// A missing entry counts as unchecked and is stored as false, so later click loops also
		// reset this key.
		if (states.get(String.valueOf(id)) == null
				|| states.get(String.valueOf(id)) == false) {
			res = false;

			states.put(String.valueOf(id), false);
		} else
			res = true;

		hd.cb.setChecked(res);
		// Unchecked rows are reset to zero. A checked row keeps its last text and progress until
		// the next broadcast updates it.
		if (!res) {
			hd.tvCurrent.setText("00:00" + "/");
			hd.tvTotal.setText("00:00");
			hd.sb.setProgress(0);
		}

		// Disabled so the user cannot drag it; progress changes only through updataView.
		hd.sb.setEnabled(false);

	}

	// 局部更新SeekBar进度
	public void updataView(int posi, ListView listView, int current, int total) {
		// The adapter position is turned into a child index by subtracting the first visible
		// position. For example, posi 7 with the first visible at 5 gives child 2. Rows off screen
		// have no child and are skipped.
		if (posi >= 0) {

			View cv = listView.getChildAt(posi - listView.getFirstVisiblePosition());
			if (cv == null) {
				return;
			}
			Holder hd = (Holder) cv.getTag();
			hd.cb = (CheckBox) cv.findViewById(R.id.cb);
			hd.sb = (SeekBar) cv.findViewById(R.id.sb);
			hd.tvCurrent = (TextView) cv.findViewById(R.id.tvCurrent);
			hd.tvTotal = (TextView) cv.findViewById(R.id.tvTotal);
			hd.name = (TextView) cv.findViewById(R.id.name);
			// Milliseconds are formatted as a Date with minutes and seconds, so 65000 becomes
			// "01:05".
			SimpleDateFormat fo = new SimpleDateFormat("mm:ss");

			hd.tvCurrent.setText(fo.format(new Date(current)) + "/");
			hd.tvTotal.setText("" + fo.format(new Date(total)));
			// Progress is a percentage: current 30000 of total 120000 gives 3000000 / 120000 = 25.
			hd.sb.setProgress(Integer.valueOf((current * 100) / total));
		}
	}

	// 用来更新进度条进度的接收器
	class UpdateProgressReceiver extends BroadcastReceiver {
		/**
		 * UPDATE_MUSIC_INFO is also registered, but only ACTION_UPDATE_PROGRESS is acted on here.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_UPDATE_PROGRESS")) {
				int current = intent.getIntExtra("current", 0);
				int total = intent.getIntExtra("total", 0);
				// Defaults to 0, so a broadcast without an id updates row 0.
				int id = intent.getIntExtra("id", 0);
				updataView(id, mListView, current, total);
			}
		}

	}

}
