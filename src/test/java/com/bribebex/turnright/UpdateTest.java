/*
 * Checks the app's update flow when the server publishes version 6, on mobile data and on Wi-Fi.
 * The @Before step raises the stored version and installs, as HttpsURLConnection's default, a
 * socket factory that trusts the certificate from the app's assets. @After restores the previous
 * factory so later tests are unaffected. network must run before start, because the check made at
 * startup reads the active connection. awaitInstallOfVersion6 takes the installer intent and reads
 * the downloaded file, proving its bytes came from the server.
 */
package com.bribebex.turnright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import backend.Backend;

/** A newer version on the server: offered on mobile data, downloaded at once on Wi-Fi, then installed. */
public class UpdateTest extends AppTest {

    /**
     * The default factory in effect before the test; restore puts it back.
     */
    private SSLSocketFactory before;

    /**
     * The download uses the platform's trusted certificates: the device trusts the stand-in's certificate (the
     * asset the app pins elsewhere) as it would trust the real server's issuer.
     */
    @Before
    public void publishVersion6AndTrustTheServer() throws Exception {
        // The version record of type 0 becomes 6, which is what the app's startup check compares
        // against.
        Backend.store.find("versions", "type", 0).addProperty("version", 6);
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) creates an empty keystore, so the trust managers accept only the one
        // certificate added next.
        ks.load(null, null);
        try (InputStream in = app().getAssets().open("p2nr.cer")) {
            ks.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        before = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Only HttpsURLConnection's process-wide default changes. Clients that set their own
        // factory are not affected.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    @After
    public void restore() {
        HttpsURLConnection.setDefaultSSLSocketFactory(before);
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network reports CONNECTED and available, with the given type and subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    /** Starts the app and sets aside the location permission request of its start. */
    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty loop drains every queued intent, including the permission request, so later
        // reads see only the installer or home intent.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        return a;
    }

    private static Dialog awaitOffer() {
        // Any dialog is not enough: the offer is recognised by its update button, since other
        // dialogs may also be showing.
        await("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_newversion_textview_update) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the installer and checks it gets the package the server published. */
    private static void awaitInstallOfVersion6(final MainActivity a) throws Exception {
        final Intent[] started = new Intent[1];
        // The lambda stores the intent it polls through a one-element array, because captured
        // locals must be effectively final.
        await("the installer", () -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        File apk = new File(started[0].getData().getPath());
        // The file must hold exactly the bytes the server publishes for version 6.
        assertEquals("turnRight-release versionCode=6", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void onMobileDataTheUpdateIsOfferedAndDownloaded() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        MainActivity a = start();
        click(awaitOffer().findViewById(R.id.dialog_newversion_textview_update));
        // After accepting, the latest dialog must be the download progress dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.upload_dialog_progressbar) != null);
        awaitInstallOfVersion6(a);
    }

    @Test
    public void notUpdatingLeavesTheApp() {
        network(ConnectivityManager.TYPE_MOBILE);
        MainActivity a = start();
        click(awaitOffer().findViewById(R.id.dialog_newversion_textview_notupdate));
        assertTrue(a.isFinishing());
        // Declining finishes MainActivity and starts a home-category intent that leaves the app.
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void onWifiTheUpdateIsDownloadedWithoutAsking() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity a = start();
        awaitInstallOfVersion6(a);
        // No shown dialog may contain the update button, which proves the offer was skipped on
        // Wi-Fi.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertEquals(null, d.findViewById(R.id.dialog_newversion_textview_update));
        }
    }
}
