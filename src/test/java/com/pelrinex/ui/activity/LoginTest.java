package com.pelrinex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.pelrinex.android.sdk.util.GlobalUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import SPUutil.SPUtils;
import backend.Backend;

/**
 * Logging in with phone and password through the login screen that the home tab's 登录 entry
 * opens: a member of the stand-in's data reaches the home tab signed in, a wrong password shows the server's
 * message, and after three failures the image captcha is asked for and checked.
 */
public class LoginTest extends AppTest {

    /** The image captchas of the new API are kept per device id, which the app sends as "-1" here. */
    static final String DEVICE = "-1";

    /** The login screen as the home tab's 登录 entry opens it. */
    static LoginActivity openFromHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.homepage_login);
        return awaitStarted(main, LoginActivity.class);
    }

    /** Waits until the screen has started the next one, and builds that one from the intent it started. */
    static <T extends Activity> T awaitStarted(final Activity from, final Class<T> cls) {
        // Peek does not consume the intent. If another screen was started first, this never
        // matches, since that intent is never skipped.
        await("start of " + cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            // An implicit intent has no component, so the component is checked before its class
            // name.
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        });
        // Takes the intent off the queue, then creates and resumes the screen from it.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The app's toasts (ToastWrapper) show their text in a view of their own. */
    static void awaitToastView(final String text) {
        // Custom toasts are matched by the text of their tvToastContent view.
        await("toast " + text, () -> ShadowToast.showedCustomToast(text, R.id.tvToastContent));
    }

    static void logIn(LoginActivity a, String phone, String pwd) {
        type(a, R.id.edtLoginTel, phone);
        type(a, R.id.edtLoginPwd, pwd);
        click(a, R.id.txtLogin);
    }

    @Test
    public void aSeedMemberLogsInAndReachesTheHomeTabSignedIn() {
        LoginActivity login = openFromHomeTab();
        logIn(login, "13900139000", "abc123");
        awaitToastView("登录成功");
        assertTrue(login.isFinishing());
        // Seed member 2 is the one with phone 13900139000.
        assertEquals(2, SPUtils.get(app(), "MemberId", 0));
        assertEquals("王芳", SPUtils.get(app(), "Name", ""));
        assertEquals("13900139000", SPUtils.get(app(), "Phone", ""));
        assertEquals(1, SPUtils.get(app(), "IsHost", 0));
        assertEquals(true, SPUtils.get(app(), "ISLOGIN", false));
        // the token the server issued, where the app's later calls read it
        String token = (String) SPUtils.get(app(), "Token", "");
        assertFalse(token.isEmpty());
        // The token in preferences and GlobalUtil's must agree, since later calls read it there.
        assertEquals(token, GlobalUtil.getToken(app()));

        MainActivity main = awaitStarted(login, MainActivity.class);
        // Once signed in, the home tab hides its login entry.
        assertEquals(View.GONE, main.findViewById(R.id.homepage_login_layout).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndThreeFailuresAskForTheImageCaptcha() {
        LoginActivity login = openFromHomeTab();
        View captchaCell = login.findViewById(R.id.flCaptcha);
        ImageView img = (ImageView) login.findViewById(R.id.imgCaptcha);
        // Captured before any failure so the first captcha image can be told apart from it.
        Drawable placeholder = img.getDrawable();
        for (int i = 1; i <= 3; i++) {
            // Hidden before each of the three failures and shown only after the third.
            assertEquals(View.GONE, captchaCell.getVisibility());
            // Cleared each round so the wait matches this attempt's toast, not the previous one.
            ShadowToast.reset();
            logIn(login, "13800138000", "wrong1");
            awaitToastView("密码错误");
        }
        assertEquals(false, SPUtils.get(app(), "ISLOGIN", false));
        assertEquals(View.VISIBLE, captchaCell.getVisibility());
        Drawable first = awaitNewImage(img, placeholder);

        // a wrong answer is refused on the screen and a new image is drawn
        type(login, R.id.edtLoginCaptcha, "????");
        logIn(login, "13800138000", "abc123");
        awaitToastView("请输入正确的图形验证码");
        // A refused answer must also bring a new image, not just the toast.
        awaitNewImage(img, first);
        assertEquals(false, SPUtils.get(app(), "ISLOGIN", false));

        // the answer the image shows lets the member in
        type(login, R.id.edtLoginCaptcha, Backend.captcha(DEVICE).toLowerCase());
        logIn(login, "13800138000", "abc123");
        awaitToastView("登录成功");
        assertEquals("李娜", SPUtils.get(app(), "Name", ""));
    }

    private static Drawable awaitNewImage(final ImageView img, final Drawable old) {
        // Compares drawable objects, so any newly set drawable counts, even one with the same
        // picture.
        await("captcha image", () -> img.getDrawable() != old);
        assertNotNull(Backend.captcha(DEVICE));
        return img.getDrawable();
    }
}
