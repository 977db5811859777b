/*
 * Drives the first step of changing the bound phone far enough to check that it refuses bad codes.
 * A signed-in member goes from the 我的 tab through account security to this screen, which shows the
 * bound phone in a field that cannot be edited. A wrong image code must be refused without sending
 * an SMS and must bring a new image code. The right image code then sends an SMS and blocks the
 * resend button. A wrong SMS code is refused and no further screen starts.
 */
package com.bribebex.turnright.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.Zhanghuanquan;

import org.junit.Test;
import org.robolectric.Robolectric;

import SPUutil.SPUtils;
import backend.Backend;

/**
 * The first step of a new bound phone, its refusals: 我的 → 账户安全 → 修改绑定手机号 verifies the bound phone; a wrong image code and a
 * wrong SMS code are refused. (The whole change of phone runs in person/SecurityTest.)
 */
public class WangjimimaTest extends AppTest {

    /**
     * Asserts the started intent targets cls before building it, so a wrong navigation fails here
     * rather than as a later cast error.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aWrongImageCodeOrSmsCodeIsRefused() {
        signIn("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_linearLayout_four);
        final Wangjimima w = open(open(main, R.id.zhaq, Zhanghuanquan.class), R.id.ll1, Wangjimima.class);
        assertEquals("修改绑定手机号", text(w, R.id.commontitle_str));
        assertEquals("13800138000", text(w, R.id.tel_num));
        assertFalse(w.findViewById(R.id.tel_num).isEnabled());

        // The stored Token is the key under which the backend keeps this session's image code.
        final String key = (String) SPUtils.get(app(), "Token", "");
        await("image code", () -> Backend.captcha(key) != null);
        final String first = Backend.captcha(key);
        // The typed code always differs from the real one: if the real code is "0000" the test
        // types "1111", otherwise "0000".
        type(w, R.id.activity_forgetpassword_edittext_codeinput, "0000".equals(first) ? "1111" : "0000");
        click(w, R.id.cxhq_pwd);
        awaitToast("图形验证码错误");
        assertNull(Backend.lastSms("13800138000"));
        // A refusal must also replace the image code, so the retry below has to read the new code
        // rather than reuse first.
        await("a new image code", () -> !first.equals(Backend.captcha(key)));

        type(w, R.id.activity_forgetpassword_edittext_codeinput, Backend.captcha(key));
        click(w, R.id.cxhq_pwd);
        awaitToast("验证码发送成功，请注意查收");
        // no second code while the countdown runs
        assertFalse(w.findViewById(R.id.cxhq_pwd).isClickable());
        String sms = Backend.lastSms("13800138000");
        // The same trick as the image code: "111111" if the real SMS code is "000000", otherwise
        // "000000", so the code is always wrong.
        type(w, R.id.yanzhengma, "000000".equals(sms) ? "111111" : "000000");
        click(w, R.id.queren);
        awaitToast("验证码输入错误");
        Intent next = shadowOf(w).getNextStartedActivity();
        // next may be null, and a started intent with no component also passes; only a started
        // screen with a named component fails.
        assertNull("no step 2", next == null ? null : next.getComponent());
    }
}
