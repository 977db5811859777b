/*
 * Exercises the referral programme and the settings screen of the 我的 tab. It reuses the navigation
 * helpers of MyInvestmentsTest and the input and custody-page helpers of SecurityTest. Several
 * checks change the in-memory Backend store or the app's shared preferences and then read the
 * app's reaction: a newer published version, a saved auto-bid rule, a log-out. Screens that load
 * from the server are awaited before assertions. Activities started by clicks are captured as
 * intents and built from them. The WebView and the dialogs are driven through Robolectric shadows.
 */
package com.bribebex.turnright.person;

import static com.bribebex.turnright.person.MyInvestmentsTest.mePage;
import static com.bribebex.turnright.person.MyInvestmentsTest.open;
import static com.bribebex.turnright.person.MyInvestmentsTest.started;
import static com.bribebex.turnright.person.SecurityTest.type;
import static com.bribebex.turnright.person.SecurityTest.unpaidThenPaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.login.DisplayNetContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;

import SPUutil.SPUtils;
import backend.Backend;

/** Sharing the invite link, the referral programme with its pie, settings, about, contact and log out, auto-bid. */
public class ReferralAndSettingsTest extends AppTest {

    @Test
    public void theReferralPageShowsTheInviteesTheirCommissionAndThePie() throws Exception {
        // 王芳 invited 李娜, whose bids (40000) bring 0.5 %
        final Zuoyoulianmeng z = open(mePage("13900139000"), R.id.llzy, Zuoyoulianmeng.class);
        // Waiting on the commission total ensures the invitee data has arrived before the count
        // and the list row are read; 40000 × 0.5% = 200.00.
        await("invitees", () -> "200.00元".equals(text(z, R.id.tvtgsy)));
        assertEquals("1", text(z, R.id.tvjg));
        ListView l = (ListView) z.findViewById(R.id.zylv);
        // Row 1 is read because the list has a header at position 0.
        View row = l.getAdapter().getView(1, null, l);
        assertEquals("李娜", text(row, R.id.tvname));
        assertEquals("已为您带来¥200.00佣金收入", text(row, R.id.tvyj));
        // The rlbg view is hidden once the list has an invitee.
        assertEquals(View.GONE, z.findViewById(R.id.rlbg).getVisibility());

        // the page draws the pie once loaded (the WebView loads nothing here: the page's load is played)
        WebView wv = (WebView) z.findViewById(R.id.activity_zuoyoulianmeng_webview);
        ShadowWebView sw = shadowOf(wv);
        assertEquals("file:///android_asset/www/myechart2.html", sw.getLastLoadedUrl());
        // Calling the client's onPageFinished by hand runs what the app does after the page loads:
        // it sends the chart data into the page as a javascript: URL.
        sw.getWebViewClient().onPageFinished(wv, sw.getLastLoadedUrl());
        // The pie gets two slices, borrowing income 0 and investment income 200, each with its
        // label.
        assertEquals("javascript:creatNewPie(0,\"借款收入0.00 元\",200,\"投资收入200.00 元\")", sw.getLastLoadedUrl());
        // The asset is read to confirm it defines the function the URL calls; the \A delimiter
        // makes Scanner return the whole file as one token.
        try (InputStream in = app().getAssets().open("www/myechart2.html")) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("function creatNewPie("));
        }

        // 邀请好友 shares the invite link
        click(z, R.id.submit_request);
        await("share sheet", () -> shadowOf(app()).getLatestPopupWindow() != null);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_more));
        // share_more starts a chooser, and the chooser's EXTRA_INTENT holds the send intent
        // carrying the message.
        Intent send = shadowOf(z).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The message ends with the register page address carrying the member's invite code.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.portal.example/register.html?inviteCode=WF3M7R"));
    }

    @Test
    public void settingsCheckTheVersionAndLeadToAboutAndContact() {
        MainActivity a = mePage("13800138000");
        Shezhi s = open(a, R.id.shezhi, Shezhi.class);
        click(s, R.id.activity_shezhi_toturnnewversion);
        assertEquals("当前版本已经是最新版本", ShadowToast.getTextOfLatestToast());
        // once the server publishes version 6, the settings offer it
        Backend.store.find("versions", "type", 0).addProperty("version", 6);
        // A second settings screen is built so its own version check reads the changed store.
        final Shezhi s2 = open(a, R.id.shezhi, Shezhi.class);
        await("new version", () -> s2.findViewById(R.id.new_version).getVisibility() == View.VISIBLE);
        // The download opens in DisplayNetContentActivity, which receives the file address in its
        // uri extra.
        Intent get = open(s2, R.id.new_version, DisplayNetContentActivity.class).getIntent();
        assertEquals("https://files.example/download/turnRight-release.apk", get.getStringExtra("uri"));

        Guanyuwomen g = open(s2, R.id.gywm, Guanyuwomen.class);
        assertEquals("版本：正式版本 v1.0.5", text(g, R.id.aboutus_versionname));
        Lianxiwomen c = open(g, R.id.ll2, Lianxiwomen.class);
        click(c, R.id.ll3);
        assertEquals("打开微信关注“示例公众号”", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv1));
        ShadowDialog.getLatestDialog().dismiss();
        // CALL_PHONE is granted first so the click can place the call itself; the started intent
        // must be ACTION_CALL with the tel: number as its data.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(c, R.id.ll1);
        Intent call = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void autoBidIsAuthorisedOnTheCustodyPageThenItsRuleIsSavedAndReadBack() throws Exception {
        final Shezhi s = open(mePage("13900139000"), R.id.shezhi, Shezhi.class);
        // not authorised yet: the dialog leads to the custody page
        click(s, R.id.shouquan);
        // Waiting for tv1 as well as the dialog ensures its layout is set before its text is read.
        await("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv1) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您当前未开启自动投标授权，是否授权？", text(d.getWindow().getDecorView(), R.id.tv1));
        click(d.findViewById(R.id.kaihu));
        // peek leaves the intent in place so started can consume it next.
        await("custody page", () -> shadowOf(s).peekNextStartedActivity() != null);
        SanfangKaihu k = started(s, SanfangKaihu.class);
        assertEquals("授权", text(k, R.id.commontitle_str));
        // The custody page fails while unpaid and succeeds once the request is marked paid, which
        // authorises auto-bid before the next visit.
        unpaidThenPaid(k, "授权成功");

        // authorised: the auto-bid rule is saved, and read back when the screen opens again
        click(s, R.id.shouquan);
        await("auto-bid", () -> shadowOf(s).peekNextStartedActivity() != null);
        final Zidongtoubiao z = started(s, Zidongtoubiao.class);
        // The available balance is awaited so the form has loaded before it is filled.
        await("balance", () -> "5230.50".equals(text(z, R.id.keyong)));
        type(z, R.id.bid_money, "200");
        type(z, R.id.reserved_amount, "1000");
        click(z, R.id.ll3);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lst)).performItemClick(null, 2, 2);
        click(z, R.id.validity);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lst)).performItemClick(null, 5, 5);
        click(z, R.id.auto_lilv);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lst)).performItemClick(null, 2, 2);
        click(z, R.id.complete);
        // Reopening only after the success toast ensures the rule was saved first.
        awaitToast("操作成功");
        click(s, R.id.shouquan);
        await("auto-bid", () -> shadowOf(s).peekNextStartedActivity() != null);
        final Zidongtoubiao again = started(s, Zidongtoubiao.class);
        await("the rule", () -> "200".equals(text(again, R.id.bid_money)));
        // The picks read back as 50000元 for position 2 of the first list, 3月 for position 5 of the
        // validity list and 不低于10% for position 2 of the rate list.
        assertEquals("50000元", text(again, R.id.tv3));
        assertEquals("3月", text(again, R.id.validity));
        assertEquals("不低于10%", text(again, R.id.auto_lilv));
        assertEquals("3个月以内", text(again, R.id.auto_deadline));
        assertEquals("1000", text(again, R.id.reserved_amount));
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToTheMainScreen() {
        Shezhi s = open(mePage("13900139000"), R.id.shezhi, Shezhi.class);
        // Waiting until the custody flag is set makes the later assertFalse prove that log-out
        // cleared it, not that it was never set.
        await("custody account", () -> app().isDisanfang());
        click(s, R.id.LoggingOut);
        assertFalse((Boolean) SPUtils.get(app(), "ISLOGIN", false));
        assertEquals("", SPUtils.get(app(), "Token", ""));
        assertFalse(app().isDisanfang());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The settings screen finishes after starting MainActivity, so back does not return to it.
        assertTrue(s.isFinishing());
    }
}
