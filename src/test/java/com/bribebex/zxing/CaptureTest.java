/*
 * Walks from the start screen through the 借款 tab to the scanner, then feeds the scanner a
 * synthetic camera frame holding a QR code. scanner answers the two runtime permission requests,
 * location denied and camera granted, and returns the CaptureActivity intent. frame draws the code
 * into an NV21 buffer. scan builds a fresh CaptureActivity from that intent, hands it one frame
 * and returns the intent it starts once it finishes. The same scanner intent is reused for several
 * scans, and the outcome depends on sign-in state and on the code's text.
 */
package com.bribebex.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelrinex.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The 借款 tab's scan button asks for the camera, then reads a merchant code or an invite code. */
public class CaptureTest extends AppTest {
    /**
     * Width and height of the square frame and the QR code, in pixels.
     */
    private static final int SIZE = 240;

    /**
     * Extra key under which Android's permission request intent lists the permissions asked for;
     * the reply carries them back under the same key.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** The user answers the permission question the screen asked. */
    private static String[] answer(MainActivity a, int result) {
        // The permission request is itself a started activity, so the next started intent is the
        // request.
        Intent ask = shadowOf(a).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra(NAMES);
        // The reply echoes the requested names with a single result code, which fits a
        // one-permission request. The names are returned so callers can check which permission was
        // asked.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        return names;
    }

    /** The scanner's intent, as the merchant page starts it once the user allows the camera. */
    private static Intent scanner() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start screen's question about the location comes first
        answer(a, PackageManager.PERMISSION_DENIED);
        click(a, R.id.activity_linearLayout_three);
        click(a, R.id.fragment_borrow_seller);
        click(a, R.id.frament_sellershow_code);
        // Granting in the shadow app as well as in the reply keeps the app's own permission check
        // in line with the answer.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(Manifest.permission.CAMERA, answer(a, PackageManager.PERMISSION_GRANTED)[0]);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A camera preview frame (NV21: the luminance plane, then neutral colour) showing the QR code of the text. */
    private static byte[] frame(String text) throws Exception {
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane: 240 ×
        // 240 = 57600 luma bytes plus 28800 chroma bytes, 86400 in all.
        byte[] nv21 = new byte[SIZE * SIZE * 3 / 2];
        // 128 is neutral chroma, so the frame stays grey-scale; the loop below overwrites the luma
        // plane.
        Arrays.fill(nv21, (byte) 128);
        // A null text gives an all-clear matrix, that is, a frame with no code.
        BitMatrix m = text == null ? new BitMatrix(SIZE) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        for (int y = 0; y < SIZE; y++) {
            // Dark modules get 16 and light ones 235, the black and white levels of video-range
            // luma.
            for (int x = 0; x < SIZE; x++) nv21[y * SIZE + x] = (byte) (m.get(x, y) ? 16 : 235);
        }
        return nv21;
    }

    private static Intent scan(Intent scanner, String text) throws Exception {
        final CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        c.handleFrame(frame(text), SIZE, SIZE);
        // The activity finishes only once it has acted on a code, so the next started intent is
        // the screen it chose.
        await("a result", c::isFinishing);
        return shadowOf(c).getNextStartedActivity();
    }

    @Test
    public void aMerchantCodeOpensTheMerchantPageOnceSignedIn() throws Exception {
        Intent scanner = scanner();
        CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        c.handleFrame(frame(null), SIZE, SIZE);
        // With no code in the frame, the activity must start nothing.
        assertNull("no code in view: keeps scanning", shadowOf(c).getNextStartedActivity());

        // A merchant code scanned while signed out leads to login first.
        assertEquals(LoginActivity.class.getName(), scan(scanner, "1").getComponent().getClassName());
        signIn("13900139000");
        Intent merchant = scan(scanner, "1");
        assertEquals(SellerDetailActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("1", merchant.getStringExtra("vendorId"));
    }

    @Test
    public void anInviteCodeIsCheckedWithTheServer() throws Exception {
        Intent scanner = scanner();
        TwoWebview w = Robolectric.buildActivity(TwoWebview.class, scan(scanner, "LN8K2Q")).setup().get();
        assertEquals("\t\t好友邀请码为：\n\tLN8K2Q", text(w, R.id.tv_web));
        w = Robolectric.buildActivity(TwoWebview.class, scan(scanner, "XYZ999")).setup().get();
        // An unrecognised code gets the caution text instead.
        assertEquals("\t\t以下内容非平台提供，请谨慎使用\n\tXYZ999", text(w, R.id.tv_web));
    }
}
