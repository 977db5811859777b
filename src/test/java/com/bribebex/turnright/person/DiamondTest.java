/*
 * Covers the diamond membership screens from the 我的 tab. A member with a custody account opens the
 * membership page, sees its end time, and renews on the payment screen. The payment screen hands
 * off to the custody page, where SecurityTest's unpaidThenPaid plays the unpaid and then paid
 * outcomes. Afterwards the member's end time and balance in the backend store are checked. A
 * member without an account is instead sent by a dialog to the account-opening screen.
 */
package com.bribebex.turnright.person;

import static com.bribebex.turnright.person.MyInvestmentsTest.mePage;
import static com.bribebex.turnright.person.MyInvestmentsTest.open;
import static com.bribebex.turnright.person.MyInvestmentsTest.started;
import static com.bribebex.turnright.person.SecurityTest.unpaidThenPaid;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Diamond membership: a member renews through the custody page; a member without custody account is sent to open one. */
public class DiamondTest extends AppTest {

    @Test
    public void aDiamondMemberRenewsSixMonthsOnTheCustodyPage() throws Exception {
        // m is the store's own object for member 2, so the balance and end time read after paying
        // show what the backend changed.
        JsonObject m = Backend.store.find("members", "id", 2);
        final MainActivity a = mePage("13900139000");
        // Both the badge and the app's custody flag must be set before the membership page is
        // opened.
        await("diamond badge and custody account", () -> a.findViewById(R.id.zhuanshihuiyuan).getVisibility() == View.VISIBLE
                && app().isDisanfang());
        final Zhuanshihuiyuan z = open(a, R.id.huiyuan, Zhuanshihuiyuan.class);
        await("membership", () -> "2099-12-31 23:59:59".equals(text(z, R.id.tvjzsj)));
        assertEquals("王芳", text(z, R.id.tvname));

        final Huiuanzhifu h = open(z, R.id.ivhyzt, Huiuanzhifu.class);
        assertEquals("续费", text(h, R.id.tvkt));
        // The first option's price shows by default. Switching to rb2 shows 500.00, and the test
        // switches back to rb1 so that the 300.00 option is the one bought.
        await("prices", () -> "300.00".equals(text(h, R.id.tvyf)));
        click(h, R.id.rb2);
        assertEquals("500.00", text(h, R.id.tvyf));
        click(h, R.id.rb1);
        // the seller-order check (refundCashSwitch) has to answer before the button works
        await("the seller-order check", () -> {
            // The toast record is cleared before each click so that only this click's refusal
            // counts. The loop stops once a click shows no refusal toast.
            ShadowToast.reset();
            click(h, R.id.tvkt);
            return !ShadowToast.showedCustomToast("无法开通，请转账给商家", R.id.tvToastContent);
        });
        await("custody page", () -> shadowOf(h).peekNextStartedActivity() != null);
        SanfangKaihu s = started(h, SanfangKaihu.class);
        // 5230.50 before paying and 4930.50 after is a drop of 300.00, the price of the chosen rb1
        // option.
        assertEquals("5230.50", m.get("balance").getAsString());
        unpaidThenPaid(s, "开通钻石会员成功");
        // The end time is pushed back by six months from the end shown on the membership page.
        assertEquals("2100-06-30 23:59:59", m.get("diamondEnd").getAsString());
        assertEquals("4930.50", m.get("balance").getAsString());
    }

    @Test
    public void withoutACustodyAccountTheMembershipAsksToOpenOne() {
        final MainActivity a = mePage("13800138000");
        await("not a member", () -> a.findViewById(R.id.zuanshi).getVisibility() == View.VISIBLE);
        final Zhuanshihuiyuan z = open(a, R.id.zuanshi, Zhuanshihuiyuan.class);
        await("not a member", () -> z.findViewById(R.id.llno).getVisibility() == View.VISIBLE);
        click(z, R.id.tvkt);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.kaihu));
        assertEquals(Kaihu.class.getName(), shadowOf(z).getNextStartedActivity().getComponent().getClassName());
    }
}
