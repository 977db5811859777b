/*
 * Queries the media store for audio on external storage, taking the title and file path of each
 * row in the default sort order, and hands them back as Audio objects through the AbstructProvider
 * list method.
 */
package com.bribebex.turnright.person;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bribebex.turnright.been.Audio;
import com.bribebex.turnright.util.AbstructProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the audio files on the device, read from the media store (title and file path).
 */
public class AudioProvider implements AbstructProvider {
	private Context context;

	public AudioProvider(Context context) {
		this.context = context;
	}

	@Override
	public List<?> getList() {
		List<Audio> list = new ArrayList<Audio>();
		// The projection order fixes the indexes read below: column 0 is the title, column 1 the
		// file path.
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
				null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
		// A null cursor gives an empty list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(new Audio(cursor.getString(0), cursor.getString(1)));
			}
			cursor.close();
		}
		return list;
	}
}
