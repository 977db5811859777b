package com.bribebex.turnright.loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store for the loan tests: it lists one file (the album's picture, or the clip a
 * recorder saved) and gives a file it is asked to scan a content address; the camera writes there.
 */
public class Media extends ContentProvider {
    /**
     * Every scanned file gets this address; takePicture checks that the camera was asked to write
     * here.
     */
    static final String SCANNED = "content://media/external/images/media/1";
    static String file;
    /**
     * The path of the last scan request; the camera writes the photo to it.
     */
    static String scanned;

    /** Registers the media store; it starts empty. */
    static void install() {
        // Static state outlives a test, so each install clears it.
        file = null;
        scanned = null;
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    static File picture(File f, int color) throws IOException {
        // A small single-colour PNG is enough for a decodable photo.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The camera's part: the photo written where the app asked for it, then handed back. */
    static void takePicture(Activity a) throws IOException {
        IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(SCANNED, out.toString());
        // scanned must have been set by an earlier call; new File(null) throws.
        picture(new File(scanned), Color.rgb(230, 200, 170));
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method name is accepted, and arg is taken as the path to scan.
        scanned = arg;
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.parse(SCANNED));
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // At most one row, and an empty cursor when no file is set; projection, selection and
        // order are ignored.
        if (file != null) c.addRow(new Object[]{file});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
