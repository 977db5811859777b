/*
 * Checks the 我的 tab of MainActivity under Robolectric against the in-process Backend store: each
 * test signs in or stays signed out, opens the tab, waits with await for the asynchronous loads,
 * then checks view text and visibility, the intents the tab starts and the records left in
 * Backend.store. The intent queue is emptied before the tab is chosen, so opened and
 * getNextStartedActivity see only what a tap starts. dialogWith finds the showing dialog that
 * holds a given view. closeDialogs dismisses every dialog after each test, and one test also calls
 * it between steps. shell routes the intents that login and logout send back to the singleTask
 * MainActivity, and tests must keep using the controller it returns.
 */
package com.bribebex.turnright.fragment;

import static com.bribebex.turnright.person.MyInvestmentsTest.open;
import static com.bribebex.turnright.person.SecurityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerLoranActivity;
import com.bribebex.turnright.SellerLoran.SellerOrderDetailActivity;
import com.bribebex.turnright.loan.Beauty_borrowed;
import com.bribebex.turnright.person.CaseRecordActivity;
import com.bribebex.turnright.person.Chongzhi;
import com.bribebex.turnright.person.Kaihu;
import com.bribebex.turnright.person.Shezhi;
import com.bribebex.turnright.person.Tixian;
import com.bribebex.turnright.person.Wodejiekuan;
import com.bribebex.turnright.person.Wodetouzi;
import com.bribebex.turnright.person.Zhanghuanquan;
import com.bribebex.turnright.person.Zhuanshihuiyuan;
import com.bribebex.turnright.person.Zuoyoulianmeng;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrinex.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import SPUutil.SPUtils;
import SPUutil.SPUtilsCash;
import backend.Backend;

/** The 我的 tab: header and assets, diamond status, invite QR, avatar, loan prompts, seller orders, sub-screens. */
public class PersonTest extends AppTest {

    /** The app started, then the 我的 tab chosen. */
    private static MainActivity openTab() {
        // setup() drives the new activity through create, start and resume, so the tab views exist
        // before the loop below.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each getNextStartedActivity call removes one intent from the queue, so the empty loop
        // runs until the queue is empty; otherwise opened(a) would return an intent from the
        // launch instead of the tap's.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // only what the tab opens counts
        }
        click(a, R.id.activity_linearLayout_four);
        return a;
    }

    /** The 我的 tab of this shell, chosen once what the shell opened at its start is set aside. */
    private static MainActivity tab(ActivityController<MainActivity> shell) {
        // Same draining as openTab, done on shell.get(), because shell() may have replaced the
        // activity with a fresh instance.
        while (shadowOf(shell.get()).getNextStartedActivity() != null) {
        }
        click(shell.get(), R.id.activity_linearLayout_four);
        return shell.get();
    }

    /** What the system does with an intent to the singleTask shell: a cleared task gets a new one, else the running one. */
    private static ActivityController<MainActivity> shell(ActivityController<MainActivity> running, Intent i) {
        // With no CLEAR_TASK bit the intent goes to the existing instance through newIntent, and
        // the same controller comes back.
        if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            return running.newIntent(i);
        }
        // A cleared task ends the old instance first, so only one shell is alive; callers must
        // switch to the controller returned on the next line.
        running.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class, i).setup();
    }

    /** The invite dialog's code image once it has loaded (tapping the QR entry again until it has). */
    private static Bitmap qrCode(MainActivity a) {
        // A one-element array lets the lambda hand back the bitmap, because a lambda can capture
        // only effectively final locals.
        final Bitmap[] qr = new Bitmap[1];
        await("QR code in the dialog", () -> {
            // Earlier dialogs are dismissed before each retry, so dialogWith finds the newly shown
            // dialog and not a stale one whose image is still empty.
            for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
            click(a, R.id.ive);
            ImageView iv = (ImageView) dialogWith(R.id.iv_two).findViewById(R.id.iv_two);
            // While the image is loading, the drawable is not a BitmapDrawable, so qr[0] stays
            // null and await taps again.
            qr[0] = iv.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) iv.getDrawable()).getBitmap() : null;
            return qr[0] != null;
        });
        return qr[0];
    }

    /**
     * Returns the first shown dialog that is still showing and holds the view, or null; callers
     * that dereference the result at once expect the dialog to be up.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * The decor view lets text(View, id) search the dialog's whole layout.
     */
    private static View view(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /**
     * Consumes the next started intent and returns its class name, or null when the tap started
     * nothing, so a failed assertion shows null.
     */
    private static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The user closes what is still open before leaving. */
    @After
    public void closeDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    @Test
    public void loggedOutShowsPlaceholdersAndEveryProtectedTapAsksForLogin() {
        MainActivity a = openTab();
        assertEquals("点击登录", text(a, R.id.huiyuan));
        assertEquals("-", text(a, R.id.tvkyye));
        assertEquals(View.GONE, a.findViewById(R.id.llyyy).getVisibility());
        // Each id is tapped in turn while signed out; every one must start LoginActivity.
        int[] taps = {R.id.huiyuan, R.id.fragment_person_portrait, R.id.ive, R.id.shezhi, R.id.ivr, R.id.zjgl, R.id.wdtz,
                R.id.fragment_person_recordcash, R.id.fragment_person_mybroow, R.id.wdjk, R.id.zhaq, R.id.llzy, R.id.lldfdd};
        for (int id : taps) {
            click(a, id);
            // The resource entry name is the assertion message, so a failure names the view;
            // opened consumes the intent, so each pass sees only its own tap.
            assertEquals(a.getResources().getResourceEntryName(id), LoginActivity.class.getName(), opened(a));
        }
    }

    @Test
    public void assetsAndProfileHeaderComeFromTheMemberInfo() {
        signIn("13900139000");
        MainActivity a = openTab();
        // The available balance arrives asynchronously; once it shows, the other header fields are
        // checked without waiting again.
        await("assets", () -> "5230.50".equals(text(a, R.id.tvkyye)));
        assertEquals("486.20", text(a, R.id.tvdssy));
        assertEquals("1325.80", text(a, R.id.tvgzqsy));
        assertEquals("王女士", text(a, R.id.huiyuan));
        assertEquals("¥ 200.00 元", text(a, R.id.zuoyoulianmeng));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_person_showmoneylinearlayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_person_mybroow).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llyyy).getVisibility());
    }

    @Test
    public void diamondStatusShowsTheUpgradeEntryOrTheBadge() {
        signIn("13800138000");
        MainActivity a = openTab();
        // For this member the tab shows the upgrade entry, not the badge, and tapping the name
        // sends type 2 to Zhuanshihuiyuan.
        await("upgrade entry", () -> a.findViewById(R.id.zuanshi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.zhuanshihuiyuan).getVisibility());
        click(a, R.id.huiyuan);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Zhuanshihuiyuan.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("type", 0));
        click(a, R.id.zuanshi);
        assertEquals(Zhuanshihuiyuan.class.getName(), opened(a));

        // Giving member 1 a diamond end date far in the future turns the same screen into the
        // badge state, with type 1 on the next line's tab.
        Backend.store.find("members", "id", 1).addProperty("diamondEnd", "2099-01-01 00:00:00");
        // A new MainActivity is built so the member info is fetched again with the changed record.
        MainActivity b = openTab();
        await("badge", () -> b.findViewById(R.id.zhuanshihuiyuan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.findViewById(R.id.zuanshi).getVisibility());
        click(b, R.id.huiyuan);
        assertEquals(1, shadowOf(b).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void inviteDialogShowsMyQrCode() throws Exception {
        signIn("13900139000");
        MainActivity a = openTab();
        // the code image loads in the background: until it has come the dialog shows an empty image
        Bitmap qr = qrCode(a);
        // qrCode has left the invite dialog showing, so its name and phone can be read from the
        // same dialog.
        View d = view(dialogWith(R.id.iv_two));
        assertEquals("王女士", text(d, R.id.tv_name));
        assertEquals("13900139000", text(d, R.id.tv_phone));
        // The bitmap is copied row by row into an int array with a stride of w, the layout
        // RGBLuminanceSource takes.
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        // ZXing binarizes the pixels and decodes the QR code; its text must equal this member's
        // expected code, proving the image encodes the right value.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals("WF3M7R", code);
    }

    @Test
    public void afterSigningInThroughTheTabOrLoggingOutTheTabLooksAsAtAFreshStart() {
        // The controller is kept so that shell() can route the intent the login screen sends back.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = open(tab(shell), R.id.huiyuan, LoginActivity.class);
        type(login, R.id.edtLoginTel, "13800138000");
        type(login, R.id.edtLoginPwd, "abc123");
        click(login, R.id.txtLogin);
        // peek leaves the intent in the queue, so the next line can still take it with
        // getNextStartedActivity.
        await("the shell again", () -> shadowOf(login).peekNextStartedActivity() != null);
        // shell() delivers the login's intent as the system would, and the returned controller
        // replaces the old one for the rest of the test.
        shell = shell(shell, shadowOf(login).getNextStartedActivity());
        MainActivity a = tab(shell);
        // After login the tab must reach the signed-in state: upgrade entry, the llyyy row and a
        // loadable QR code.
        await("upgrade entry", () -> a.findViewById(R.id.zuanshi).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llyyy).getVisibility());
        assertNotNull(qrCode(a));
        // The invite dialog from qrCode is closed so that later dialog lookups cannot find it.
        closeDialogs();

        Shezhi s = open(a, R.id.shezhi, Shezhi.class);
        click(s, R.id.LoggingOut);
        // The logout intent from Shezhi is routed the same way; tab() then clears the new shell's
        // queue and selects the tab again.
        MainActivity b = tab(shell(shell, shadowOf(s).getNextStartedActivity()));
        assertEquals("点击登录", text(b, R.id.huiyuan));
        assertEquals("-", text(b, R.id.tvkyye));
        assertEquals(View.GONE, b.findViewById(R.id.zuanshi).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.llyyy).getVisibility());
    }

    @Test
    public void changeAvatarUploadsTheCroppedPhotoAndSavesItsPath() throws Exception {
        signIn("13800138000");
        // Permissions and mounted storage are set before the tab opens; the photo flow writes an
        // IMG_ file to external storage, which is read back below.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity a = openTab();
        click(a, R.id.fragment_person_portrait);
        // tvbd is an option in the chooser dialog; it must start an ACTION_PICK for a result.
        click(dialogWith(R.id.tvbd).findViewById(R.id.tvbd));
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the gallery hands back a photo, then the system crop hands back its 140x140 bitmap inline
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Handing back the picked image must make the app start the system crop action for a
        // result.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(140, 140, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 90, 120));
        // The crop result carries the bitmap inline in the "data" extra.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        JsonObject me = Backend.store.find("members", "id", 1);
        // The member's path stays empty until the upload is stored; waiting for the progress
        // dialog to close as well ensures the whole flow has finished.
        await("avatar saved", () -> !me.get("path").getAsString().isEmpty() && !progressShowing());
        String path = me.get("path").getAsString();
        // The stored key has the form upload/<memberId>/<name>.png, here for member 1.
        assertTrue(path, path.startsWith("upload/1/") && path.endsWith(".png"));
        // Exactly one IMG_*.jpg must have been written to external storage.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("IMG_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // The files record keeps the upload as Base64; decoded, it must match the local file byte
        // for byte, so the saved file was sent unchanged.
        byte[] stored = Base64.getDecoder().decode(Backend.store.find("files", "key", path).get("data").getAsString());
        assertArrayEquals(Files.readAllBytes(saved[0].toPath()), stored);

        // back on the tab, the member info now points at the stored picture
        click(a, R.id.activity_linearLayout_one);
        // Switching away and back makes the tab fetch member info again, which updates the stored
        // avatar URL.
        click(a, R.id.activity_linearLayout_four);
        // The avatar URL in SPUtils must end with ?key= and the stored key.
        await("avatar url", () -> ((String) SPUtils.get(app(), "Path", "")).endsWith("?key=" + path));
    }

    /**
     * True while any ProgressDialog is showing; the avatar test uses it to wait until the upload
     * spinner closes.
     */
    private static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    @Test
    public void approveALendersChangeToMyLoanListing() {
        signIn("13900139000");
        MainActivity a = openTab();
        // The change dialog appears without a tap once the tab's loads finish for this member.
        await("change dialog", () -> dialogWith(R.id.dialog_mybroow_change_name) != null);
        View d = view(dialogWith(R.id.dialog_mybroow_change_name));
        assertEquals("尊敬的王女士,您已授权修改借款标", text(d, R.id.dialog_mybroow_change_name));
        assertEquals("美容店装修周转", text(d, R.id.dialog_mybroow_change_title));
        assertEquals("50000.00", text(d, R.id.dialog_mybroow_change_amount));
        assertEquals("40000.00", text(d, R.id.dialog_mybroow_change_changeamount));
        assertEquals("6", text(d, R.id.dialog_mybroow_change_deadline));
        assertEquals("3", text(d, R.id.dialog_mybroow_change_changedeadline));
        // The dialog shows the rate with one decimal and a percent sign; the store keeps it as
        // "13.50" (checked below).
        assertEquals("13.5%", text(d, R.id.dialog_mybroow_change_changerate));
        assertEquals("3天后自动流标", text(d, R.id.dialog_mybroow_change_waitday));
        click(d.findViewById(R.id.dialog_mybroow_change_surechange));
        // Once the dialog closes after confirming, loan 1 in the store must carry the changed
        // amount, deadline and rate.
        await("change confirmed", () -> dialogWith(R.id.dialog_mybroow_change_name) == null);
        JsonObject loan = Backend.store.find("loans", "id", 1);
        assertEquals("40000.00", loan.get("reviewAmount").getAsString());
        assertEquals(3, loan.get("deadline").getAsInt());
        assertEquals("13.50", loan.get("effectiveRate").getAsString());
    }

    @Test
    public void resumeAnApplyingLoan() {
        signIn("13800138000");
        MainActivity a = openTab();
        await("applying loan row", () -> a.findViewById(R.id.fragment_person_linearlayout_loarn).getVisibility() == View.VISIBLE);
        // The loan prompt dialog shows the days value for the applying loan.
        assertEquals("5", text(view(dialogWith(R.id.dialog_loarn_loarndays)), R.id.dialog_loarn_loarndays));
        click(a, R.id.fragment_person_linearlayout_loarn);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Beauty_borrowed.class.getName(), i.getComponent().getClassName());
        // productId travels as a long extra, and loanId 1 is saved in SPUtilsCash so
        // Beauty_borrowed knows which application to resume.
        assertEquals(2, i.getLongExtra("productId", 0));
        assertEquals(1, SPUtilsCash.get(app(), "loanId", 0));
    }

    @Test
    public void payAPendingSellerOrder() {
        signIn("13800138000");
        MainActivity a = openTab();
        // The pending seller-order row and its pay prompt dialog both appear once loading ends.
        await("pending order row", () -> a.findViewById(R.id.lldfdd).getVisibility() == View.VISIBLE);
        assertEquals("待付订单", text(a, R.id.fragment_person_souye_recordname));
        assertEquals("二日后违约", text(a, R.id.fragment_personcenter_needpayday));
        assertEquals("1200.0", text(a, R.id.fragment_personcenter_needpaymoney));
        assertNotNull("pay prompt", dialogWith(R.id.dialog_sellerloan_paydialog_sellername));
        click(a, R.id.lldfdd);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SellerOrderDetailActivity.class.getName(), i.getComponent().getClassName());
        // The order detail screen gets loanId as an int extra.
        assertEquals(1, i.getIntExtra("loanId", 0));
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogin() {
        signIn("13800138000");
        // A token the backend rejects makes the tab's first request fail.
        SPUtils.put(app(), "Token", "expired");
        MainActivity a = openTab();
        await("login screen", () -> {
            // peek keeps the intent queued; the wait ends only when LoginActivity is the next
            // start.
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
        awaitToast("身份过期，重新登陆");
        // Because the data never loaded, the pending order row stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lldfdd).getVisibility());
    }

    @Test
    public void accountRowsOpenTheirScreensAndMoneyNeedsTheCustodyAccount() {
        signIn("13800138000");
        MainActivity a = openTab();
        // The mybroow row appears only with loaded member info (see the header test), so it marks
        // that the tab is ready.
        await("member info", () -> a.findViewById(R.id.fragment_person_mybroow).getVisibility() == View.VISIBLE);
        // rows and screens are parallel arrays: tapping rows[i] must open screens[i], so their
        // order must match.
        int[] rows = {R.id.shezhi, R.id.fragment_person_recordcash, R.id.fragment_person_mybroow, R.id.wdjk, R.id.zhaq, R.id.llzy, R.id.ivr};
        Class<?>[] screens = {Shezhi.class, CaseRecordActivity.class, Wodejiekuan.class, Wodetouzi.class, Zhanghuanquan.class,
                Zuoyoulianmeng.class, SellerLoranActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), opened(a));
        }
        // Without a custody account, zjgl and wdtz each show the kaihu dialog; its button must
        // open Kaihu and close the dialog.
        for (int id : new int[]{R.id.zjgl, R.id.wdtz}) {
            click(a, id);
            Dialog d = dialogWith(R.id.kaihu);
            assertEquals("去开户", text(view(d), R.id.kaihu));
            click(d.findViewById(R.id.kaihu));
            assertEquals(Kaihu.class.getName(), opened(a));
            assertFalse(d.isShowing());
        }
        // once the custody account is open, the tab's next account check lets 充值 and 提现 through
        Backend.store.find("members", "id", 1).addProperty("isHost", 1);
        // Leaving the tab and coming back runs the account check again; the wait below polls the
        // IsHost preference it stores.
        click(a, R.id.activity_linearLayout_one);
        click(a, R.id.activity_linearLayout_four);
        await("account check", () -> (int) SPUtils.get(app(), "IsHost", 0) == 1);
        click(a, R.id.zjgl);
        // With IsHost at 1, the same two entries now open Chongzhi and Tixian directly.
        assertEquals(Chongzhi.class.getName(), opened(a));
        click(a, R.id.wdtz);
        assertEquals(Tixian.class.getName(), opened(a));
    }
}
