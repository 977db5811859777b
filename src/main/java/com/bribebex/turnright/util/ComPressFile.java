package com.bribebex.turnright.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture before upload.
 */
public class ComPressFile {

	private static final int MAX_SIDE = 1280;

	/**
	 * Writes a copy of the picture, at most 1280 px a side and JPEG quality 80, to a new temporary
	 * file and returns its path (the callers delete it after the upload). Returns null when the
	 * picture can't be read, so the original is never handed on to be deleted.
	 */
	public static String getImageFilePath(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the width and height, without decoding any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Halves until the longer side fits. For 4000x3000: 4000/2 = 2000, 4000/4 = 1000 ≤ 1280,
		// so the sample is 4 and the decoded size is 1000x750. An unreadable file leaves the sizes
		// at -1, and the decode below then gives null.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		FileOutputStream out = null;
		try {
			File file = File.createTempFile("upload", ".jpg");
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return file.getAbsolutePath();
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on every path, so the pixels are freed even when writing fails.
			bitmap.recycle();
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
