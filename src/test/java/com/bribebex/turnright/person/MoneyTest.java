/*
 * Walks the money screens of the 我的 tab against the backend store: recharge, withdraw, opening a
 * custody account, fund records filtered by period, and the member's loans and bills. Each action
 * that moves money goes through pay. pay opens the custody page and loads it once unpaid, where
 * the page must stay open. It then marks the request paid and loads the page again, where it must
 * finish with a success title. Screens are found with started, which scans the started intents for
 * the wanted class. Rows of lists are found with row, which scrolls a RecyclerView until the row
 * is laid out. Amounts are checked both on screen and in the store.
 */
package com.bribebex.turnright.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import SPUutil.SPUtils;
import backend.Backend;

/** The account screens of the 我的 tab: recharge, withdraw, custody account, fund records and the member's loans. */
public class MoneyTest extends AppTest {
    /**
     * Phone of the member with a balance, bills and a bound custody account; most tests sign in as
     * this member.
     */
    private static final String WANG = "13900139000";

    /** Person keeps a static "change dialog is up" flag that only the dialog's dismissal clears. */
    @After
    public void closeDialogs() {
        // Dismissing alone is not enough; idling the main looper lets the queued dismiss callbacks
        // run before the next test starts.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity personTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.activity_linearLayout_four);
        return a;
    }

    /** The screen the caller starts (now or once a reply is in), built from that intent. */
    private static <T extends Activity> ActivityController<T> started(final Activity from, final Class<T> cls) {
        // The intent is kept in a one-slot array because the lambda can only capture an
        // effectively final variable.
        final Intent[] found = new Intent[1];
        await(cls.getSimpleName() + " started", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Started intents for other classes, or with no component, are skipped, since the loop
            // takes each off the queue. The wait keeps going until a matching intent appears.
            if (i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        // The controller is returned after setup, not the activity, so tests can drive the
        // lifecycle later with pause/stop/restart/resume.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        return started(from, cls).get();
    }

    /** 我的 → 我的借款 (the row shows for women). */
    private static Wodejiekuan myLoans() {
        final MainActivity main = personTab();
        await("我的借款 row", () -> main.findViewById(R.id.fragment_person_mybroow).getVisibility() == View.VISIBLE);
        click(main, R.id.fragment_person_mybroow);
        return open(main, Wodejiekuan.class);
    }

    private static View row(Activity a, int list, final int i) {
        final RecyclerView rv = (RecyclerView) a.findViewById(list);
        await("row " + i, () -> {
            // Each try scrolls to the row first, because the layout manager only knows the views
            // currently laid out; a row off screen would return null.
            rv.scrollToPosition(i);
            return rv.getLayoutManager().findViewByPosition(i) != null;
        });
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String text(Activity a, int list, int i, int id) {
        return text(row(a, list, i), id);
    }

    private static double balance(String phone) {
        return Backend.store.find("members", "phone", phone).get("balance").getAsDouble();
    }

    /** Unpaid, the page stays up with the failure; once the user has paid, the app shows success and leaves. */
    private static void pay(Activity from, String title) throws Exception {
        // The custody page is loaded twice. The first load, unpaid, must leave the page open with
        // its WebView shown. After Backend.setPaid marks the request named by the "req" extra, the
        // second load must finish the page with title + "成功".
        SanfangKaihu page = open(from, SanfangKaihu.class);
        assertEquals(title, text(page, R.id.commontitle_str));
        loadCustodyPage(page);
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.wv).getVisibility());
        Backend.setPaid(page.getIntent().getStringExtra("req"));
        loadCustodyPage(page);
        assertTrue(page.isFinishing());
        assertEquals(title + "成功", text(page, R.id.iv_pay));
    }

    private static JsonObject plan(int id) {
        return Backend.store.find("plans", "id", id);
    }

    @Test
    public void rechargeRaisesTheBalanceOncePaid() throws Exception {
        signIn(WANG);
        MainActivity main = personTab();
        click(main, R.id.zjgl);
        final Chongzhi c = open(main, Chongzhi.class);
        // The page first waits for the fee advanced so far, 0.00元, so the later fee check starts
        // from a loaded screen.
        await("fee advanced so far", () -> "0.00元".equals(text(c, R.id.tvljdf)));
        EditText amount = (EditText) c.findViewById(R.id.chongzhijine);
        amount.setText("60000");
        click(c, R.id.confirm);
        // 60000 is over the limit and is refused with a toast before any payment starts.
        assertEquals("充值金额不能大于5万元", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        // The fee line updates as the amount is typed: 3.00元 for 1000.
        assertEquals("3.00元", text(c, R.id.tvdf));
        click(c, R.id.confirm);
        pay(c, "充值");
        // 5230.50 + 1000 = 6230.50, and a record of 1000.00 is added with the description 充值.
        assertEquals(6230.50, balance(WANG), 0.001);
        assertEquals("充值", Backend.store.find("records", "amount", "1000.00").get("desc").getAsString());
    }

    @Test
    public void withdrawAfterBindingABankCard() throws Exception {
        // Clearing the cards makes the member start with no bound card, so the screen shows the
        // binding prompt and hides the amount row.
        Backend.store.list("cards").clear();
        signIn(WANG);
        MainActivity main = personTab();
        click(main, R.id.wdtz);
        ActivityController<Tixian> ctl = started(main, Tixian.class);
        final Tixian t = ctl.get();
        await("no card yet", () -> t.findViewById(R.id.tvqbd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, t.findViewById(R.id.rlje).getVisibility());
        click(t, R.id.tvqr);
        pay(t, "绑定银行卡");
        // The screen is stopped and restarted so it is resumed again after the card is bound on
        // the custody page. The await then expects the bound card's tail number and bank.
        ctl.pause().stop().restart().resume();
        await("the bound card", () -> text(t, R.id.tvyhkh).equals("尾号0002"));
        assertEquals("工商银行", text(t, R.id.tvyh));
        EditText amount = (EditText) t.findViewById(R.id.edzhuanchu);
        // The hint's maximum equals the balance, 5230.50, so 6000 exceeds it; a lone "." is
        // refused as not an amount.
        assertEquals("本次最多可转出5230.50", amount.getHint().toString());
        amount.setText("6000");
        click(t, R.id.tvqr);
        assertEquals("输入金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        click(t, R.id.tvqr);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        click(t, R.id.tvqr);
        pay(t, "提现");
        // 5230.50 − 1000 = 4230.50 once the withdrawal is paid.
        assertEquals(4230.50, balance(WANG), 0.001);
    }

    @Test
    public void openTheCustodyAccount() throws Exception {
        signIn("13800138000");
        MainActivity main = personTab();
        click(main, R.id.zjgl);
        Dialog ask = null;
        // The loop keeps the last shown dialog that has a kaihu button, because other dialogs may
        // also be up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.kaihu) != null) ask = d;
        assertNotNull("去开户 dialog", ask);
        click(ask.findViewById(R.id.kaihu));
        final Kaihu k = open(main, Kaihu.class);
        assertEquals("用户名:  李娜", text(k, R.id.username));
        EditText name = (EditText) k.findViewById(R.id.really_name), card = (EditText) k.findViewById(R.id.IDcard);
        name.setText("李娜");
        // Three ID numbers are tried in turn. The 14-digit one fails the format check with an
        // immediate toast. The second is taken by another member and is refused by the backend.
        // The third is accepted and leads to payment.
        card.setText("11010119900101");
        click(k, R.id.queren);
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        card.setText("510104199001010021");
        click(k, R.id.queren);
        awaitToast("该身份证已被绑定");
        card.setText("110101199201011228");
        click(k, R.id.queren);
        pay(k, "开户");
        // Opening the account sets isHost to 1 both in the store and in the app's IsHost
        // preference.
        assertEquals(1, Backend.store.find("members", "phone", "13800138000").get("isHost").getAsInt());
        assertEquals(1, SPUtils.get(app(), "IsHost", 0));
    }

    @Test
    public void fundRecordsByPeriod() {
        signIn(WANG);
        MainActivity main = personTab();
        click(main, R.id.fragment_person_recordcash);
        final CaseRecordActivity c = open(main, CaseRecordActivity.class);
        int list = R.id.activity_case_record_recyclerview;
        assertEquals("借款人还款", text(c, list, 0, R.id.item_adpter_cashrecord_titletext));
        assertEquals("-1841.67", text(c, list, 0, R.id.item_adpter_cashrecord_moneytext));
        assertEquals("收入", text(c, list, 2, R.id.item_adpter_cashrecord_whichtext));
        assertEquals("+8000.00", text(c, list, 2, R.id.item_adpter_cashrecord_moneytext));
        click(c, R.id.activity_case_record_linearlayout_sort);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        final View none = c.findViewById(R.id.activity_case_record_nodatarlativelayout);
        final RecyclerView rv = (RecyclerView) c.findViewById(list);
        // The menu's listener is called directly with each item, not through a shown popup. 过去一个月
        // leaves the list empty and shows the no-data view; the three-month item brings back 2
        // records.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.choose_time_one));
        await("nothing last month", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("过去一个月", text(c, R.id.activity_case_record_sorttextshow));
        assertEquals(0, rv.getAdapter().getItemCount());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.choose_time_two));
        await("the last three months", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void myLoansSumsUpTheBills() {
        signIn(WANG);
        final Wodejiekuan w = myLoans();
        // Summary of the seeded loans: 1 overdue period with a 23.94 overdue fee, 1841.67 due
        // within seven days, 18440.60 still owed, and 2 loans on record.
        await("summary", () -> "650".equals(text(w, R.id.activity_loan_grade)));
        assertEquals("1", text(w, R.id.activity_loan_limit_stage));
        assertEquals("23.94", text(w, R.id.activity_loan_limit_money));
        assertEquals("¥1841.67", text(w, R.id.activity_loan_sevenrepay_money));
        assertEquals("¥18440.60", text(w, R.id.activity_loan_allpay_money));
        assertEquals("2", text(w, R.id.activity_loan_boroowrecord));
    }

    @Test
    public void repayAnOverdueBill() throws Exception {
        signIn(WANG);
        Wodejiekuan w = myLoans();
        click(w, R.id.activity_loan_limit_linearlayout);
        ActivityController<OverDayActivity> ctl = started(w, OverDayActivity.class);
        final OverDayActivity o = ctl.get();
        int list = R.id.activity_overday_recyclerview;
        assertEquals("逾期26天", text(o, list, 0, R.id.item_sevenpay_adpter_repaydays));
        // The overdue amount is the period amount plus the overdue fee: 1841.67 + 23.94 = 1865.61.
        assertEquals("¥1865.61", text(o, list, 0, R.id.item_sevenpay_adpter_money));
        assertEquals("3", text(o, R.id.activity_overday_choosetime));
        click(o, R.id.activity_overday_nowrepaymoney);
        pay(o, "立即还款");
        assertEquals(1, plan(3).get("receivables").getAsInt());
        // Paying clears plan 3 and takes exactly 1865.61 from the balance. After a restart the
        // list shows its no-data view.
        assertEquals(5230.50 - 1865.61, balance(WANG), 0.001);
        ctl.pause().stop().restart().resume();
        await("no overdue bill left", () -> o.findViewById(R.id.activity_overday_nodatarlativelayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void repayABillDueThisWeek() throws Exception {
        signIn(WANG);
        Wodejiekuan w = myLoans();
        click(w, R.id.activity_loan_linearlayout_sevenrepay);
        Qiridaihuan q = open(w, Qiridaihuan.class);
        int list = R.id.activity_qiridaihuan_recyclerview;
        assertEquals("剩余4天", text(q, list, 0, R.id.item_sevenpay_adpter_repaydays));
        assertEquals("¥1841.67", text(q, list, 0, R.id.item_sevenpay_adpter_money));
        assertEquals("4", text(q, list, 0, R.id.item_sevenpay_adpter_nowtime));
        click(q, R.id.activity_qirirepayment_nowrepaymoney);
        pay(q, "立即还款");
        // The bill due this week is plan 4, a different plan from the overdue plan 3, which stays
        // unpaid.
        assertEquals(1, plan(4).get("receivables").getAsInt());
        assertEquals(0, plan(3).get("receivables").getAsInt());
    }

    /** 全部待还 → a loan's bill: its plan, a period's detail, the contract, and paying the first unpaid period. */
    @Test
    public void allPendingThenBillDetailAndContract() throws Exception {
        signIn(WANG);
        Wodejiekuan w = myLoans();
        final Intent[] next = new Intent[1];
        // The click only starts the next screen once the screen allows repayment, so the test
        // clicks again until an intent is started.
        await("repayment allowed", () -> {
            click(w, R.id.activity_loan_linearlayout_allrepay);
            next[0] = shadowOf(w).getNextStartedActivity();
            return next[0] != null;
        });
        Quanbudaihuan all = Robolectric.buildActivity(Quanbudaihuan.class, next[0]).setup().get();
        int list = R.id.activity_quanbudaihuan_allrepay_recyclerview;
        assertEquals("商家消费分期", text(all, list, 0, R.id.item_allpayadapter_text_title));
        assertEquals("¥18440.60", text(all, list, 0, R.id.item_allpayadapter_text_money));
        assertEquals("3-12", text(all, list, 0, R.id.item_allpayadapter_text_time));
        assertEquals("还款中", text(all, list, 0, R.id.item_allpayadapter_text_statue));
        click(row(all, list, 0).findViewById(R.id.item_allpayadapter_toturnout));
        RePayMentActivity bill = open(all, RePayMentActivity.class);
        int rows = R.id.activity_repayment_recyclerview;
        assertEquals("标的编号: TR2017030002", text(bill, rows, 0, R.id.item_repayment_header_baiodi));
        assertEquals("18440.60", text(bill, rows, 0, R.id.item_repayment_header_needreturn));
        // The repaid amount is two periods: 2 × 1841.67 = 3683.34. Row 0 is the header, so row 1
        // is period 1 (paid) and row 3 is the overdue period 3.
        assertEquals("3683.34", text(bill, rows, 0, R.id.item_repayment_header_havareturn));
        assertTrue(text(bill, rows, 1, R.id.item_repayment_text_time).endsWith("已还"));
        assertEquals("(逾期26天)", text(bill, rows, 3, R.id.item_repayment_text_overdueday));
        assertEquals("3", text(bill, R.id.activity_repayment_choosetime));
        click(row(bill, rows, 3).findViewById(R.id.item_repayment_relativelayout));
        Dialog d = ShadowDialog.getLatestDialog();
        // The detail dialog's views are looked up from its window's decor view, giving the period
        // as 第3/12期 and the overdue fee of 23.94.
        assertEquals("第3/12期", text(d.getWindow().getDecorView(), R.id.dialog_showdetail_perios));
        assertEquals("23.94", text(d.getWindow().getDecorView(), R.id.dialog_showdetail_overfee));
        d.dismiss();
        click(row(bill, rows, 0).findViewById(R.id.item_repayment_header_seecontact));
        Intent contract = shadowOf(bill).getNextStartedActivity();
        assertEquals(DisplayNetContentActivity.class.getName(), contract.getComponent().getClassName());
        // The contract page is fetched from the screen's "uri" extra and must name the loan number
        // and the borrower.
        String page = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(contract.getStringExtra("uri")).build())
                .execute().body().string();
        assertTrue(page, page.contains("TR2017030002") && page.contains("王芳"));
        click(bill, R.id.activity_repayment_nowrepaymoney);
        pay(bill, "立即还款");
        // The first unpaid period is the overdue period 3, so paying here marks plan 3 as
        // received.
        assertEquals(1, plan(3).get("receivables").getAsInt());
    }

    @Test
    public void loanHistory() {
        signIn(WANG);
        Wodejiekuan w = myLoans();
        click(w, R.id.activity_loan_linearlayout_broowrecor);
        Jiekuanjilu j = open(w, Jiekuanjilu.class);
        int list = R.id.activity_loanrecord_recyclerview;
        assertEquals("【还款中】", text(j, list, 0, R.id.item_loanrecordadapter_statu));
        assertEquals("商家消费分期", text(j, list, 0, R.id.item_loanrecordadapter_title));
        // Row 0 is the repaying loan with its rate; row 1 is the loan still being invested in,
        // identified by its number.
        assertEquals("10.50%", text(j, list, 0, R.id.item_loanrecordadapter_lilv));
        assertEquals("【投资中】", text(j, list, 1, R.id.item_loanrecordadapter_statu));
        assertEquals("TR2017040001", text(j, list, 1, R.id.item_loanrecordadapter_id));
    }
}
