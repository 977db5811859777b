/*
 * Tests the account-security flows of the 我的 tab: changing the login password, resetting the trade
 * password on the custody page, and binding a new phone once the bound one is verified. The two
 * static helpers are shared with ReferralAndSettingsTest. type fills an EditText directly.
 * unpaidThenPaid loads a custody page twice, before and after Backend marks its request paid. Each
 * test checks what the app shows and what changed in the Backend store or the shared preferences.
 */
package com.bribebex.turnright.person;

import static com.bribebex.turnright.person.MyInvestmentsTest.mePage;
import static com.bribebex.turnright.person.MyInvestmentsTest.open;
import static com.bribebex.turnright.person.MyInvestmentsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.R;
import com.bribebex.turnright.login.Wangjimima;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.google.gson.JsonObject;
import com.pelrinex.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import SPUutil.SPUtils;
import backend.Backend;

/** Account security: the login password, the trade password (custody page) and a new bound phone. */
public class SecurityTest extends AppTest {

    /**
     * Sets the text without focus or key events, so only listeners on the text itself see it. A
     * view that is not an EditText fails the cast, and a missing id fails on setText.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The custody page: unpaid it fails and stays open; once paid on it, the app reports success and closes it. */
    public static void unpaidThenPaid(SanfangKaihu s, String success) throws Exception {
        loadCustodyPage(s);
        assertFalse(s.isFinishing());
        // The request key comes from the page's req extra, so the page must have been started with
        // it; marking it paid changes what the second load reports.
        Backend.setPaid(s.getIntent().getStringExtra("req"));
        loadCustodyPage(s);
        assertEquals(success, text(s, R.id.iv_pay));
        // A successful custody result closes the page.
        assertTrue(s.isFinishing());
    }

    @Test
    public void theLoginPasswordChangesAfterTheCurrentOneAndSignsOut() {
        // The same record object is read after each attempt, so the assertions see the stored
        // password as it changes.
        JsonObject m = Backend.store.find("members", "id", 1);
        Zhanghuanquan z = open(mePage("13800138000"), R.id.zhaq, Zhanghuanquan.class);
        Jiaoyimima j = open(z, R.id.ll2, Jiaoyimima.class);
        type(j, R.id.eddq, "abc123");
        type(j, R.id.edxmm, "new12345");
        type(j, R.id.edqrmm, "new1234");
        click(j, R.id.tvqr);
        // A mismatched confirmation is rejected at once, since the toast is read without waiting.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(j, R.id.eddq, "wrong1");
        // Only the current password is wrong now, so the next rejection must come from that check.
        type(j, R.id.edqrmm, "new12345");
        click(j, R.id.tvqr);
        awaitToast("原密码错误");
        // Passwords are stored as MD5 digests, and the failed attempt leaves the old digest in
        // place.
        assertEquals(CheckUserByMD5.getMD5("abc123"), m.get("password").getAsString());

        type(j, R.id.eddq, "abc123");
        click(j, R.id.tvqr);
        awaitToast("重新登录");
        assertEquals(CheckUserByMD5.getMD5("new12345"), m.get("password").getAsString());
        assertFalse((Boolean) SPUtils.get(app(), "ISLOGIN", false));
        // A successful change signs the user out and sends them to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(j).getNextStartedActivity().getComponent().getClassName());
        assertTrue(j.isFinishing());
    }

    @Test
    public void theTradePasswordIsResetOnTheCustodyPage() throws Exception {
        final Zhanghuanquan z = open(mePage("13900139000"), R.id.zhaq, Zhanghuanquan.class);
        // The status text confirms the custody account before ll4 is clicked.
        await("custody account", () -> "已开通".equals(text(z, R.id.tvttdsf)));
        click(z, R.id.ll4);
        await("custody page", () -> shadowOf(z).peekNextStartedActivity() != null);
        SanfangKaihu s = started(z, SanfangKaihu.class);
        assertEquals("修改交易密码", text(s, R.id.commontitle_str));
        unpaidThenPaid(s, "修改交易密码成功");
    }

    @Test
    public void aNewPhoneIsBoundAfterTheBoundOneIsVerified() {
        Zhanghuanquan z = open(mePage("13800138000"), R.id.zhaq, Zhanghuanquan.class);
        // step 1 (login/Wangjimima): the bound phone's SMS code
        final Wangjimima w = open(z, R.id.ll1, Wangjimima.class);
        // The image captcha is filed under the session token, so this key finds every captcha the
        // flow requests.
        final String key = (String) SPUtils.get(app(), "Token", "");
        await("image code", () -> Backend.captcha(key) != null);
        type(w, R.id.activity_forgetpassword_edittext_codeinput, Backend.captcha(key));
        click(w, R.id.cxhq_pwd);
        await("SMS", () -> Backend.lastSms("13800138000") != null);
        type(w, R.id.yanzhengma, Backend.lastSms("13800138000"));
        // The captcha used in step 1 is kept so step 2 can wait until a different one has been
        // issued.
        final String used = Backend.captcha(key);
        click(w, R.id.queren);
        await("step 2", () -> shadowOf(w).peekNextStartedActivity() != null);
        // step 2: the new phone, its image code and SMS code
        final Bangdingshouji1 b = started(w, Bangdingshouji1.class);
        type(b, R.id.ed1, "13700137001");
        click(b, R.id.tvqr);
        // With only the new phone filled in, confirming is refused at once.
        assertEquals("信息不全", ShadowToast.getTextOfLatestToast());
        await("new image code", () -> !used.equals(Backend.captcha(key)));
        type(b, R.id.activity_bingphone_editext_inputcoe1, Backend.captcha(key));
        click(b, R.id.bthq);
        await("SMS", () -> Backend.lastSms("13700137001") != null);
        type(b, R.id.ed2, Backend.lastSms("13700137001"));
        click(b, R.id.tvqr);
        // The screen finishing marks the binding as done.
        await("bound", b::isFinishing);
        assertEquals("13700137001", SPUtils.get(app(), "Phone", ""));
        // Both the local copy and member 1's record in the store hold the new phone.
        assertEquals("13700137001", Backend.store.find("members", "id", 1).get("phone").getAsString());
    }
}
