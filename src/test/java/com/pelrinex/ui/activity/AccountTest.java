/*
 * Runs the register and forgotten-password flows that start from the login screen, through
 * Backend's image and SMS captchas. Navigation, input and log-in helpers come from LoginTest, and
 * DEVICE is the key under which Backend files the image captcha. Each flow ends by logging in with
 * the chosen password and checking the member data the app saved in its shared preferences.
 */
package com.pelrinex.ui.activity;

import static com.pelrinex.ui.activity.LoginTest.DEVICE;
import static com.pelrinex.ui.activity.LoginTest.awaitStarted;
import static com.pelrinex.ui.activity.LoginTest.awaitToastView;
import static com.pelrinex.ui.activity.LoginTest.logIn;
import static com.pelrinex.ui.activity.LoginTest.openFromHomeTab;
import static com.pelrinex.ui.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import SPUutil.SPUtils;
import backend.Backend;

/** Register in two steps and reset a forgotten password, both from the login screen. */
public class AccountTest extends AppTest {

    /** Waits until the screen shows the server's image captcha in place of the placeholder picture. */
    private static void awaitImageCaptcha(Activity a) {
        final ImageView img = (ImageView) a.findViewById(R.id.imgCaptcha);
        // The placeholder's intrinsic width is the reference: once the view's drawable has a
        // different width, the server image has replaced it.
        final int placeholder = a.getResources().getDrawable(R.drawable.select_basic).getIntrinsicWidth();
        await("image captcha", () -> Backend.captcha(DEVICE) != null && img.getDrawable().getIntrinsicWidth() != placeholder);
    }

    @Test
    public void aNewMemberRegistersInTwoStepsAndCanThenLogIn() {
        String phone = "13700137000";
        LoginActivity login = openFromHomeTab();
        click(login, R.id.txtLoginRegister);
        RegisterActivity one = awaitStarted(login, RegisterActivity.class);
        awaitImageCaptcha(one);
        type(one, R.id.edtRegisterTel, phone);
        type(one, R.id.edtRegisterCaptcha, Backend.captcha(DEVICE));
        click(one, R.id.txtRegister);

        RegisterCaptchaActivity two = awaitStarted(one, RegisterCaptchaActivity.class);
        assertEquals(phone, text(two, R.id.txtTel));
        type(two, R.id.edtNewPassword, "pass1234");
        // The wrong code is chosen to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(two, R.id.edtCaptcha, "000000".equals(Backend.lastSms(phone)) ? "111111" : "000000");
        click(two, R.id.txtDone);
        awaitToastView("短信验证码错误");
        type(two, R.id.edtCaptcha, Backend.lastSms(phone));
        click(two, R.id.txtDone);
        awaitToastView("注册成功");
        JsonObject m = Backend.store.find("members", "phone", phone);
        assertNotNull(m);
        // The saved MemberId must match the new store record's id, showing the app kept the
        // server's answer.
        assertEquals(m.get("id").getAsInt(), SPUtils.get(app(), "MemberId", 0));
        assertEquals(true, SPUtils.get(app(), "ISLOGIN", false));
        awaitStarted(two, MainActivity.class);

        // signed out, the new member logs in with the password chosen at register
        SPUtils.clear(app());
        ShadowToast.reset();
        logIn(openFromHomeTab(), phone, "pass1234");
        awaitToastView("登录成功");
        assertEquals(phone, SPUtils.get(app(), "Phone", ""));
    }

    @Test
    public void aForgottenPasswordIsResetInTwoStepsAndTheNewOneLogsIn() {
        String phone = "13800138000";
        LoginActivity login = openFromHomeTab();
        click(login, R.id.txtLoginForgotPwd);
        ForgotPwdStepOneActivity one = awaitStarted(login, ForgotPwdStepOneActivity.class);
        awaitImageCaptcha(one);
        type(one, R.id.edtForgotTel, phone);
        type(one, R.id.edtForgotCaptcha, Backend.captcha(DEVICE));
        click(one, R.id.txtNext);

        ForgotPwdStepTwoActivity two = awaitStarted(one, ForgotPwdStepTwoActivity.class);
        assertEquals(phone, text(two, R.id.txtTel));
        // The SMS code arrives asynchronously after step two opens, so it is awaited before it is
        // typed.
        await("SMS code", () -> Backend.lastSms(phone) != null);
        type(two, R.id.edtCaptcha, Backend.lastSms(phone));
        type(two, R.id.edtNewPassword, "newpass1");
        click(two, R.id.txtDone);
        awaitToastView("密码已重置，请重新登录");

        ShadowToast.reset();
        LoginActivity again = awaitStarted(two, LoginActivity.class);
        // The old password must now fail before the new one is tried on the same screen.
        logIn(again, phone, "abc123");
        awaitToastView("密码错误");
        logIn(again, phone, "newpass1");
        awaitToastView("登录成功");
        // The name saved at log-in must be that of the seeded member with this phone.
        assertEquals("李娜", SPUtils.get(app(), "Name", ""));
    }
}
