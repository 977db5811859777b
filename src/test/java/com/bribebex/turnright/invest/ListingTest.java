/*
 * Tests the listing details screen Biaodexiangqing and the screens it opens: bidding, records,
 * questions, reports and sharing. Each test reaches it through listing(), which signs in, opens
 * the invest tab of a fresh MainActivity, waits for the list and the custody state, then taps a
 * row. Tests add or read loans, bids, payments, loanMessages and reports in Backend.store, so
 * assertions count records per loan id. Row 2 is loan 1 in these tests; the bid test adds its own
 * loan, which then sits at row 1.
 */
package com.bribebex.turnright.invest;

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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.fragment.InvestTest;
import com.bribebex.turnright.person.SanfangKaihu;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/** A listing's details, bidding, its investment records, its questions, sharing it and reporting it. */
public class ListingTest extends AppTest {

    /** Signed in, the listing at this row of the invest tab's list (1 = newest), opened with a tap. */
    private static Biaodexiangqing listing(String phone, final int row) {
        signIn(phone);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.activity_linearLayout_two);
        final ListView l = InvestTest.list(a);
        // Waits for more than row+1 entries (row 2 needs at least 4) and for the app's isDisanfang
        // flag to match the member's stored isHost, so custody state is loaded before the tap.
        await("the list", () -> l.getAdapter().getCount() > row + 1 && app().isDisanfang() == hasCustody(phone));
        // The row view is built from the adapter and clicked directly, so its own click listener
        // handles the tap.
        click(l.getAdapter().getView(row, null, l));
        Biaodexiangqing b = started(a, Biaodexiangqing.class);
        // Details load asynchronously; the title stays empty until they arrive.
        await("details", () -> !"".equals(text(b, R.id.title)));
        return b;
    }

    /**
     * Looks up the member by phone and reads isHost; an unknown phone gives a null record and
     * fails here.
     */
    private static boolean hasCustody(String phone) {
        return Backend.store.find("members", "phone", phone).get("isHost").getAsInt() == 1;
    }

    @Test
    public void theDetailsShowTheListingAndItsBorrower() {
        final Biaodexiangqing b = listing("13800138000", 2);
        assertEquals("美容店装修周转", text(b, R.id.title));
        assertEquals("王女士", text(b, R.id.borrow_name));
        assertEquals("50000.00", text(b, R.id.detail_money));
        assertEquals("店面翻新，六个月内按月还款", text(b, R.id.activity_toubiao_textview_brrowdetail));
        await("bids", () -> "1人已投".equals(text(b, R.id.detail_person)));

        click(b, R.id.grxinxi);
        // The borrower popup fills in asynchronously, so the wait ends only when the marital field
        // holds its value.
        await("the borrower", () -> shadowOf(app()).getLatestPopupWindow() != null
                && "已婚".equals(text(shadowOf(app()).getLatestPopupWindow().getContentView(), R.id.pop_hunyin)));
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("本科", text(pop, R.id.pop_xueli));
        assertEquals("四川省成都市锦江区春熙路", text(pop, R.id.pop_address));
        GridView audits = (GridView) pop.findViewById(R.id.renzhneg_list);
        // The grid holds three audit entries, and the first one is marked audited.
        assertEquals(3, audits.getAdapter().getCount());
        assertEquals("已审核", text(audits.getAdapter().getView(0, null, audits), R.id.shenhe_state));
        // no custody account: bidding asks to open one
        click(pop.findViewById(R.id.pop_toubiao));
        assertEquals("去开户", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.kaihu));
    }

    @Test
    public void aBidFollowsTheAmountRulesAndIsRecordedOncePaid() throws Exception {
        // 李娜 publishes a listing of 8000; 王芳 (custody account, 5230.50) bids on it
        JsonObject l = new JsonObject();
        l.addProperty("memberId", 1);
        l.addProperty("tiltle", "新标");
        l.addProperty("loanType", 2);
        l.addProperty("productId", 1);
        l.addProperty("effectiveRate", "9.00");
        l.addProperty("deadline", 3);
        l.addProperty("reviewAmount", "8000.00");
        l.addProperty("photoUrl", "");
        // add returns the stored object with its assigned id, which the bid screen must receive as
        // the string lid.
        final int id = Backend.store.add("loans", l).get("id").getAsInt();
        // The newly added loan is the newest, so it sits at row 1; the signed-in member has a
        // custody account and a balance of 5230.50.
        Biaodexiangqing b = listing("13900139000", 1);
        final Toubiaojiaoyi t = open(b, R.id.tvtb1, Toubiaojiaoyi.class);
        assertEquals("" + id, t.getIntent().getStringExtra("lid"));
        await("amounts", () -> "可投金额￥8000".equals(text(t, R.id.message_biao)) && "￥5230.50".equals(text(t, R.id.keyongyue)));

        type(t, R.id.new_pwd, "");
        click(t, R.id.mairu);
        // An empty amount is rejected first.
        assertEquals("投标金额不能为空", ShadowToast.getTextOfLatestToast());
        type(t, R.id.new_pwd, "9000");
        click(t, R.id.mairu);
        // With 9000 and the agreement unchecked, the agreement check fires before the limit check.
        assertEquals("请确认借入协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) t.findViewById(R.id.cb)).setChecked(true);
        // The amount check against the available 8000 depends on a seller-order check, so the tap
        // repeats until that toast appears.
        await("the seller-order check", () -> {
            click(t, R.id.mairu);
            return "输入金额大于可投金额".equals(ShadowToast.getTextOfLatestToast());
        });
        type(t, R.id.new_pwd, "6000");
        click(t, R.id.mairu);
        // 6000 is within 8000 but above the 5230.50 balance, so the insufficient balance dialog
        // shows.
        assertEquals("余额不足", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv1));
        ShadowDialog.getLatestDialog().dismiss();
        type(t, R.id.new_pwd, "105");
        click(t, R.id.mairu);
        // 105 and 40 each show a different low_money hint instead of proceeding.
        assertEquals(View.VISIBLE, t.findViewById(R.id.low_money_1).getVisibility());
        type(t, R.id.new_pwd, "40");
        click(t, R.id.mairu);
        assertEquals(View.VISIBLE, t.findViewById(R.id.low_money).getVisibility());
        // None of the rejected amounts created a bid payment.
        assertEquals(0, Backend.store.where("payments", "kind", "bid").size());

        // 1000 is more than a tenth of the listing: the risk notice, then on to the custody page
        type(t, R.id.new_pwd, "1000");
        click(t, R.id.mairu);
        Dialog risk = ShadowDialog.getLatestDialog();
        click(risk.findViewById(R.id.continues));
        // peek waits for the start without taking the intent; started then checks it is the
        // custody page.
        await("custody page", () -> shadowOf(t).peekNextStartedActivity() != null);
        SanfangKaihu s = started(t, SanfangKaihu.class);
        assertEquals("投标", text(s, R.id.commontitle_str));
        List<JsonObject> bids = Backend.store.where("bids", "loanId", id);
        // No bid is recorded until the payment completes.
        assertEquals(0, bids.size());
        unpaidThenPaid(s, "投标成功");
        bids = Backend.store.where("bids", "loanId", id);
        assertEquals(1, bids.size());
        assertEquals("1000.00", bids.get(0).get("amount").getAsString());
        assertEquals(2, bids.get(0).get("memberId").getAsInt());
        // The balance drops by the bid: 5230.50 − 1000.00 = 4230.50.
        assertEquals("4230.50", Backend.store.find("members", "id", 2).get("balance").getAsString());
    }

    @Test
    public void theRecordsListTheBidsOnTheListing() {
        final Touzijilu j = open(listing("13800138000", 2), R.id.tzjl, Touzijilu.class);
        final ListView l = (ListView) j.findViewById(R.id.list);
        // Waits for three adapter rows and the loaded total in the title; row 1 holds the single
        // bid.
        await("records", () -> l.getAdapter().getCount() == 3 && text(j, R.id.tvtitle).contains("￥20000.00"));
        assertEquals("目前累计1人次投资，共计投资金额￥20000.00", text(j, R.id.tvtitle));
        View row = l.getAdapter().getView(1, null, l);
        assertEquals("李女士", text(row, R.id.tvname));
        assertEquals("20000.00", text(row, R.id.tvtbje));
        assertEquals("2017-03-12 09:20:00", text(row, R.id.tvtime));
    }

    @Test
    public void aQuestionIsAskedAndShownWithTheOthers() {
        final Liuyan q = open(listing("13800138000", 2), R.id.touziliuyan, Liuyan.class);
        final ListView l = (ListView) q.findViewById(R.id.liuyan_list);
        // The seeded listing has one question; its reply block's last child holds the owner's
        // reply.
        await("questions", () -> l.getAdapter().getCount() == 1);
        View row = l.getAdapter().getView(0, null, l);
        assertEquals("装修完成后营业额预计多少？", text(row, R.id.ly_neirong));
        ViewGroup replies = (ViewGroup) row.findViewById(R.id.linl);
        assertEquals("【主人回复】:预计每月三万左右", ((TextView) replies.getChildAt(replies.getChildCount() - 1)).getText().toString());
        click(q, R.id.tiwen);
        // An empty question is rejected with a toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(q, R.id.tiwen_edit, "何时开业？");
        click(q, R.id.tiwen);
        await("the new question", () -> l.getAdapter().getCount() == 2);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new question shows at index 0 of the list but is the second loanMessages record for
        // loan 1, so the list shows the newest first.
        assertEquals("何时开业？", text(l.getAdapter().getView(0, null, l), R.id.ly_neirong));
        assertEquals("何时开业？", Backend.store.where("loanMessages", "loanId", 1).get(1).get("messagerVal").getAsString());
    }

    @Test
    public void aListingIsReportedFromItsDetailsOnlyOnce() {
        final Jubao j = open(listing("13800138000", 2), R.id.jubao, Jubao.class);
        ((CheckBox) j.findViewById(R.id.cb_1)).setChecked(true);
        type(j, R.id.jubao_reason, "照片与店面不符");
        click(j, R.id.now_jubao);
        awaitToast("举报成功");
        assertEquals(JuBaoChenggong.class.getName(), shadowOf(j).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> reports = Backend.store.where("reports", "loanId", 1);
        assertEquals(1, reports.size());
        assertEquals(1, reports.get(0).get("memberId").getAsInt());
        assertEquals("虚假信息    照片与店面不符", reports.get(0).get("reason").getAsString());

        // A second report by the same member on the same listing is refused, and the count stays
        // at 1.
        click(j, R.id.now_jubao);
        awaitToast("已经举报过改标，不能重复举报");
        assertEquals(1, Backend.store.where("reports", "loanId", 1).size());
    }

    @Test
    public void theFirstQuestionOnAListingShowsAtOnce() {
        // The newest listing has no questions, so the placeholder shows first.
        final Liuyan q = open(listing("13800138000", 1), R.id.touziliuyan, Liuyan.class);
        final View none = q.findViewById(R.id.relativity1);
        await("the placeholder", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("还没有留言记录哦", text(q, R.id.textView5));
        type(q, R.id.tiwen_edit, "何时开业？");
        click(q, R.id.tiwen);
        final ListView l = (ListView) q.findViewById(R.id.liuyan_list);
        // getChildCount counts laid-out rows, so this checks that the list actually redrew, not
        // just that the adapter grew.
        await("the question", () -> l.getChildCount() == 1);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals("何时开业？", text(l.getChildAt(0), R.id.ly_neirong));
    }

    @Test
    public void theListingIsSharedThroughThePlatformShareSheet() {
        final Biaodexiangqing b = listing("13800138000", 2);
        click(b, R.id.ivr);
        await("share sheet", () -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_more) != null);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_more));
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its subject is the listing
        // title and its text ends with the share link for loan 1.
        Intent chooser = shadowOf(b).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("美容店装修周转", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.portal.example/share/loan.html?id=1"));
        // Sharing leaves the details screen open.
        assertFalse(b.isFinishing());
    }
}
