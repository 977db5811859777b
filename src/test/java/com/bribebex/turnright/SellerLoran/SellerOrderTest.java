/*
 * Robolectric tests of a signed-in member's merchant orders as reached from the 我的 tab: the
 * prompts shown there, the detail, breach and cancel screens, and the shared pay flow. Each
 * payment goes through pay, which drives the pay screen into a custody page and marks the request
 * paid in the fake backend. It then checks the order state, and the tests check the member's
 * balance in the store. Dialogs are found by a view id they contain. Intents are consumed in
 * order, so each step reads only what its last click started.
 */
package com.bribebex.turnright.SellerLoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.RepayOthers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** 李娜's seller orders: the prompts, paying the pending and the breached order, cancelling an order. */
public class SellerOrderTest extends AppTest {

    @Before
    public void signInLiNa() {
        signIn("13800138000");
    }

    @After
    public void closeDialogs() {
        // Every dialog shown during the test is dismissed after it.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    /** The app started, then the 我的 tab chosen. */
    private static MainActivity personTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up intents are drained so that open and peekNextStartedActivity later see only
        // what the tab and its clicks start.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // only what the tab opens counts
        }
        click(a, R.id.activity_linearLayout_four);
        return a;
    }

    private static Dialog dialogWith(final int id) {
        // Waits until some showing dialog contains the view, then returns that dialog; if several
        // match, the first one found wins.
        await("a dialog with " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) return true;
            }
            return false;
        });
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        // Dialog views are read through the window's decor view, using the view overload of text.
        return text(d.getWindow().getDecorView(), id);
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The next started intent is consumed and must target cls.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup();
    }

    private static JsonObject order(int id) {
        return Backend.store.find("sellerOrders", "id", id);
    }

    private static String balance() {
        // Member 1 is the signed-in member, whose balance each payment lowers.
        return Backend.store.find("members", "id", 1).get("balance").getAsString();
    }

    /** The pay screen with what is due and what the member has. */
    private static ActivityController<SellerPayActivity> payScreen(Activity from, String due) {
        ActivityController<SellerPayActivity> c = open(from, SellerPayActivity.class);
        final SellerPayActivity p = c.get();
        await("the amounts", () -> due.equals(text(p, R.id.activity_sellerpay_needpay)));
        // The available amount is the member's balance before paying.
        assertEquals("1200.0", text(p, R.id.activity_sellerpay_availance));
        return c;
    }

    /**
     * 付款 on the pay screen opens the custody page. Unpaid, the page hides and the order stays open; once the
     * user has paid there, the app shows success, and back on the pay screen every seller screen closes.
     */
    private static void pay(ActivityController<SellerPayActivity> c, int orderId) throws Exception {
        click(c.get(), R.id.activity_sellerpay_surepay);
        await("the custody page", () -> shadowOf(c.get()).peekNextStartedActivity() != null);
        RepayOthers page = open(c.get(), RepayOthers.class).get();
        assertEquals("商家还款", text(page, R.id.commontitle_str));
        // The first load happens before the backend counts the request as paid, so the web view
        // stays invisible and the page stays open.
        loadCustodyPage(page);
        assertFalse(page.isFinishing());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.wv).getVisibility());
        assertFalse(order(orderId).get("state").getAsInt() == 1);
        // The request id reaches the page as the req extra; marking it paid makes the second load
        // succeed.
        Backend.setPaid(page.getIntent().getStringExtra("req"));
        loadCustodyPage(page);
        assertTrue(page.isFinishing());
        assertEquals("商家还款成功", text(page, R.id.iv_pay));
        assertEquals(1, order(orderId).get("state").getAsInt());
        // Returning to the pay screen after the page finishes is expected to finish the pay screen
        // too.
        c.pause().stop().restart().resume();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void thePendingOrderPromptOpensThePayment() {
        MainActivity a = personTab();
        Dialog d = dialogWith(R.id.dialog_sellerloan_paydialog_sellername);
        assertEquals("付款至入驻商家：丽人美容院", text(d, R.id.dialog_sellerloan_paydialog_sellername));
        assertEquals("1200.0", text(d, R.id.dialog_sellerloan_paydialog_selleraccount));
        assertEquals("2日", text(d, R.id.dialog_sellerloan_paydialog_sellerdate));
        click(d.findViewById(R.id.dialog_sellerloan_paydialog_sellersure));
        // Confirming closes the prompt and starts the pay screen for loan 1 as a plain payment,
        // with isCancel 0.
        assertFalse(d.isShowing());
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertEquals(1, i.getIntExtra("loanId", 0));
        assertEquals(0, i.getIntExtra("isCancel", -1));
        payScreen(a, "1200.0");
    }

    @Test
    public void aPendingOrderIsPaidOnTheCustodyPage() throws Exception {
        MainActivity a = personTab();
        await("pending order row", () -> a.findViewById(R.id.lldfdd).getVisibility() == View.VISIBLE);
        click(a, R.id.lldfdd);
        SellerOrderDetailActivity detail = open(a, SellerOrderDetailActivity.class).get();
        await("the order", () -> "丽人美容院".equals(text(detail, R.id.activity_seller_orderdetail_sellername)));
        assertEquals("(订单号：SJ201703010001)", text(detail, R.id.activity_seller_orderdetail_sellernumber));
        assertEquals("1200.0", text(detail, R.id.activity_seller_orderdetail_sellermoney));
        click(detail, R.id.activity_seller_orderdetail_sellersure);
        pay(payScreen(detail, "1200.0"), 1);
        // 1200.00 available minus 1200.0 due leaves 0.00.
        assertEquals("0.00", balance());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aBreachedOrderIsShownWithItsChargesAndPaid() throws Exception {
        // 李娜 has settled her pending order: the breached one is left
        order(1).addProperty("state", 1);
        MainActivity a = personTab();
        Dialog d = dialogWith(R.id.dialog_sellerloan_overdialog_sellername);
        assertEquals("付款至入住商家：星光婚纱摄影", text(d, R.id.dialog_sellerloan_overdialog_sellername));
        assertEquals("920.0", text(d, R.id.dialog_sellerloan_overdialog_sellermoney));
        click(d.findViewById(R.id.dialog_sellerloan_overdialog_sellertip));
        SellerOverOrderActivity over = open(a, SellerOverOrderActivity.class).get();
        await("the order", () -> "违约3天".equals(text(over, R.id.activity_seller_order_selleroverdays)));
        assertEquals("订单号：SJ201702150003", text(over, R.id.activity_seller_order_sellernumber));
        assertEquals("800.0元", text(over, R.id.activity_seller_order_sellerneedpay));
        assertEquals("80.0元", text(over, R.id.activity_seller_order_sellerbreakpay));
        assertEquals("24.0元", text(over, R.id.activity_seller_order_selleroverpay));
        assertEquals("16.0元", text(over, R.id.activity_seller_order_sellerfee));
        // The total is the sum of the four charges: 800 + 80 + 24 + 16 = 920.
        assertEquals("920.0元", text(over, R.id.activity_seller_order_sellerall));
        click(over, R.id.activity_seller_order_sellersure);
        // The pay intent carries isBreach 1 for a breached order.
        assertEquals(1, shadowOf(over).peekNextStartedActivity().getIntExtra("isBreach", 0));
        pay(payScreen(over, "920.0"), 2);
        // 1200.00 available minus 920.0 due leaves 280.00.
        assertEquals("280.00", balance());
    }

    @Test
    public void anOrderIsCancelledByPayingTheCancelFee() throws Exception {
        MainActivity a = personTab();
        await("pending order row", () -> a.findViewById(R.id.lldfdd).getVisibility() == View.VISIBLE);
        click(a, R.id.lldfdd);
        SellerOrderDetailActivity detail = open(a, SellerOrderDetailActivity.class).get();
        click(detail, R.id.activity_seller_orderdetail_sellercancel);
        Dialog keep = dialogWith(R.id.dialog_sellerloan_oancel_sure);
        // The oancel_sure button keeps the order: the dialog closes and nothing is started.
        click(keep.findViewById(R.id.dialog_sellerloan_oancel_sure));
        assertFalse(keep.isShowing());
        assertNull(shadowOf(detail).peekNextStartedActivity());
        click(detail, R.id.activity_seller_orderdetail_sellercancel);
        Dialog d = dialogWith(R.id.dialog_sellerloan_oancel_cancel);
        // The oancel_cancel button goes on to the cancel screen.
        click(d.findViewById(R.id.dialog_sellerloan_oancel_cancel));

        SellerCancelOrderActivity cancel = open(detail, SellerCancelOrderActivity.class).get();
        await("the order", () -> "SJ201703010001".equals(text(cancel, R.id.activity_seller_cancelorder_sellernumber)));
        assertEquals("1200.0元", text(cancel, R.id.activity_seller_cancelorder_sellerneedpay));
        assertEquals("120.0元", text(cancel, R.id.activity_seller_cancelorder_sellerbreakpay));
        // The amount due is only the cancel fee, 120.0, which is a tenth of the 1200.0 order.
        assertEquals("120.0元", text(cancel, R.id.activity_seller_cancelorder_sellerall));
        click(cancel, R.id.activity_seller_cancelorder_sellersure);
        pay(payScreen(cancel, "120.0"), 1);
        assertTrue(order(1).get("cancelled").getAsBoolean());
        // Only the fee is taken: 1200.00 minus 120.0 leaves 1080.00.
        assertEquals("1080.00", balance());
        assertTrue(cancel.isFinishing());
    }
}
