/*
 * Starts VidoPlayer with uri and type extras and reads the VideoView shadow to see which path
 * plays and whether playback started. With type 0 the path is used as given; with type 1 it is
 * appended to AppsUrl.getServerUrl().
 */
package com.bribebex.turnright;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.bribebex.turnright.util.AppsUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

/** The player plays the path its callers pass; type 1 is a path on the app's server. */
public class VidoPlayerTest extends AppTest {

    private static ShadowVideoView play(String uri, int type) {
        Intent i = new Intent(app(), VidoPlayer.class).putExtra("uri", uri).putExtra("type", type);
        VidoPlayer p = Robolectric.buildActivity(VidoPlayer.class, i).setup().get();
        ShadowVideoView v = shadowOf((VideoView) p.findViewById(R.id.vv));
        // Checking for START inside the helper requires playback to begin during setup for every
        // call.
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        return v;
    }

    @Test
    public void playsTheVideoItIsGiven() {
        assertEquals("https://files.example/video/1.mp4", play("https://files.example/video/1.mp4", 0).getVideoPath());
        assertEquals(AppsUrl.getServerUrl() + "/upload/2.mp4", play("/upload/2.mp4", 1).getVideoPath());
    }
}
