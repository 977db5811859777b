/*
 * Each protocol link on the register screen must start the web screen with the right title and
 * load a page with the expected heading. The test goes from the main screen's register button to
 * the register screen. For each link, the helper clicks it, builds the started screen from that
 * intent, reads the URL the WebView was given, and fetches that URL itself. The page text is then
 * matched against its heading and a phrase from its body.
 */
package com.bribebex.turnright.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.pelrinex.ui.activity.RegisterActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The register screen's protocol links open the portal's pages in the web screen. */
public class DisplayNetContentTest extends AppTest {

    /** Opens the page the link starts and does the browser's part: loads the URL the WebView was given. */
    private static String open(RegisterActivity from, int link, String title) throws Exception {
        click(from, link);
        Intent i = shadowOf(from).getNextStartedActivity();
        DisplayNetContentActivity d = Robolectric.buildActivity(DisplayNetContentActivity.class, i).setup().get();
        assertEquals(title, text(d, R.id.commontitle_str));
        // The shadow WebView records the last URL passed to it; that URL must equal the "uri"
        // extra, so the screen loads exactly what the link handed over.
        String url = shadowOf((WebView) d.findViewById(R.id.wbss)).getLastLoadedUrl();
        assertEquals(i.getStringExtra("uri"), url);
        // The page is fetched with the app's shared OkHttp client, not a new one, and the body
        // comes back as a string for the caller to match.
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build())
                .execute().body().string();
    }

    @Test
    public void theRegisterScreensProtocolLinksShowThePortalPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.homepage_register);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        String page = open(reg, R.id.txtProtocol, "向右转平台协议");
        assertTrue(page, page.contains("<h1>向右转平台协议</h1>") && page.contains("第三方存管"));
        // getNextStartedActivity takes the intent off the queue, so the second link's intent is
        // read fresh and the first one cannot be picked up again.
        page = open(reg, R.id.txtUserRule, "个人信息使用规则");
        assertTrue(page, page.contains("<h1>个人信息使用规则</h1>"));
    }
}
