package com.bribebex.turnright.loan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.AudioActivity;
import com.bribebex.turnright.SellerLoran.AudioPlayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import SPUutil.SPUtilsCash;
import backend.Backend;

/** Step 4 魅力增信 of member 1's 女生贷 (Charm_improve), with the voice clip it records (AudioActivity, AudioPlayActivity). */
public class CharmImproveTest extends AppTest {

    /** The screen as the hub's step 4 opens it, steps 2 and 3 being done. */
    private static Charm_improve open() {
        JsonObject apply = Backend.store.find("loanApplies", "id", 1);
        apply.addProperty("done0", true);
        apply.addProperty("done1", true);
        signIn("13800138000");
        SPUtilsCash.put(app(), "loanId", 1);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Media.install();
        Beauty_borrowed hub = Robolectric.buildActivity(Beauty_borrowed.class,
                new Intent(app(), Beauty_borrowed.class).putExtra("productId", 2L)).setup().get();
        await("step 4 open", () -> hub.findViewById(R.id.step4_layout_start).getVisibility() == View.VISIBLE);
        click(hub, R.id.step4_layout_start);
        Intent i = shadowOf(hub).getNextStartedActivity();
        assertEquals(Charm_improve.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(Charm_improve.class, i).setup().get();
    }

    private static void choose(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                click(d.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static JsonObject media(int type) {
        for (JsonObject f : Backend.store.where("charmFiles", "loanId", 1)) {
            if (f.get("type").getAsInt() == type) return f;
        }
        return null;
    }

    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int drawn(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @After
    public void closeDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    @Test
    public void photosAndAThankYouVideoWithItsVisibilityMakeTheCharmScore() throws Exception {
        Charm_improve c = open();
        GridView photos = (GridView) c.findViewById(R.id.grid);
        await("add tile", () -> photos.getChildCount() == 1);
        click(photos.getChildAt(0).findViewById(R.id.child_image));
        choose(R.id.tvmlkj);
        Media.takePicture(c);
        await("photo shown", () -> photos.getChildCount() == 2);
        assertEquals(2, media(2).get("type").getAsInt());

        // the recorder saves the clip in the media store and hands back its address
        click(c, R.id.Videoimg);
        choose(R.id.tvmlkj);
        IntentForResult rec = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, rec.intent.getAction());
        assertEquals(60, rec.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        File clip = new File(Environment.getExternalStorageDirectory(), "VID_0001.mp4");
        Files.write(clip.toPath(), "\0\0\0\u0018ftypmp42 thanks".getBytes(StandardCharsets.ISO_8859_1));
        Media.file = clip.getPath();
        shadowOf(c).receiveResult(rec.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/2")));
        await("video shown", () -> c.findViewById(R.id.ysp).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.findViewById(R.id.Videoimg).getVisibility());
        assertEquals(0, media(1).get("power").getAsInt());
        click(c, R.id.tvqxsp);
        assertEquals("所有人可见", text(c, R.id.tvqxsp));
        await("shown to all", () -> media(1).get("power").getAsInt() == 1);

        // deleted, the video no longer counts
        click(c, R.id.ivx);
        await("video gone", () -> c.findViewById(R.id.Videoimg).getVisibility() == View.VISIBLE);
        assertNull(media(1));

        click(c, R.id.tv_right);
        await("saved", c::isFinishing);
        JsonObject apply = Backend.store.find("loanApplies", "id", 1);
        assertTrue(apply.get("done2").getAsBoolean());
        assertEquals(8, apply.get("score2").getAsInt());
        assertEquals(8, app().getMlzxfs());
        assertTrue(app().isStatus4());
    }

    @Test
    public void aVoiceClipIsRecordedUploadedAndPlayedBack() throws Exception {
        Charm_improve c = open();
        click(c, R.id.audioimg);
        IntentForResult rec = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(AudioActivity.class.getName(), rec.intent.getComponent().getClassName());
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, rec.intent).setup().get();
        View say = audio.findViewById(R.id.activity_audio_sayimage);
        touch(say, MotionEvent.ACTION_DOWN);
        assertEquals("录制中", text(audio, R.id.activity_audio_tip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("3`", text(audio, R.id.activity_audio_time));
        // the microphone's part: what the recorder wrote
        byte[] voice = "ID3\u0003 thank you".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(new File(Environment.getExternalStorageDirectory(), "thanksAudio.mp3").toPath(), voice);
        touch(say, MotionEvent.ACTION_UP);
        assertEquals("录制完成", text(audio, R.id.activity_audio_tip));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.activity_audio_linearlayout_buttonshow).getVisibility());
        click(audio, R.id.activity_audio_linearlayout_overrecord);
        assertTrue(audio.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(audio).getResultCode());
        shadowOf(c).receiveResult(rec.intent, Activity.RESULT_OK, shadowOf(audio).getResultIntent());

        await("voice shown", () -> c.findViewById(R.id.audiobof).getVisibility() == View.VISIBLE);
        JsonObject saved = media(0);
        byte[] stored = Base64.getDecoder().decode(Backend.store.find("files", "key", saved.get("fileUrl").getAsString()).get("data").getAsString());
        assertArrayEquals(voice, stored);

        click(c, R.id.audiobof);
        Intent i = shadowOf(c).getNextStartedActivity();
        String url = i.getStringExtra("audiourl");
        assertTrue(url, url.endsWith("?key=" + saved.get("fileUrl").getAsString()));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioPlayActivity play = Robolectric.buildActivity(AudioPlayActivity.class, i).setup().get();
        click(play, R.id.activity_audio_playaudio);
        assertEquals(R.drawable.voice_ing_button, drawn(play, R.id.activity_audio_playaudio));
        click(play, R.id.activity_audio_playaudio);
        assertEquals(R.drawable.voice_bo_button, drawn(play, R.id.activity_audio_playaudio));
        click(play, R.id.activity_audio_playcancel);
        assertTrue(play.isFinishing());
    }
}
