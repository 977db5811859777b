/*
 * Robolectric tests that walk the cash-loan flow from the main screen's loan tab through the
 * four-step hub, the step forms and the submit screen, against the Backend store, which the tests
 * read and change directly. Each test signs in a seeded member, taps a product row, and builds
 * every next screen from the exact intent the previous one started, so extras such as productId
 * carry over. The stored "loanId" is shared between screens: picking a product resets it and
 * saving or resuming an application sets it. Tests change store records or app-level scores, then
 * cycle the hub's lifecycle so it reloads what the server reports.
 */
package com.bribebex.turnright.loan;

import static com.bribebex.turnright.person.MyInvestmentsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.Kaihu;
import com.bribebex.turnright.person.Shezhi;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import SPUutil.SPUtilsCash;
import antistatic.spinnerwheel.AbstractWheel;
import backend.Backend;

/** The cash loan from the 借款 tab: product and eligibility, the 4-step hub, step 1, submission, resuming. */
public class CashLoanTest extends AppTest {

    private static MainActivity cashTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.activity_linearLayout_three);
        // Each getNextStartedActivity call removes one intent from the shadow queue, so the empty
        // body is enough and the loop ends once the queue is empty.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // only what the tab opens from here on counts (MainActivity asks for permissions)
        }
        return a;
    }

    /** A tap on a product row; the page lets one tap through per second. */
    private static void pick(Activity a, int row) throws InterruptedException {
        // One millisecond past a full second keeps back-to-back picks apart, even within one test,
        // at the cost of real waiting time for every pick.
        Thread.sleep(1001);
        click(a, row);
    }

    private static Intent awaitStarted(Activity a) {
        // Peeking leaves the intent queued while polling; only the line after removes it, so a
        // later next or getNextStartedActivity sees the intent after it.
        await("a screen opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static Dialog awaitDialog(int id) {
        // await only reports that a match appeared, so the dialog is looked up again to return it.
        await("dialog", () -> dialogWith(id) != null);
        return dialogWith(id);
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Shown dialogs are still listed after they close, so only one that is showing now
            // counts; the first match wins.
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** The hub of member 1's unfinished 女生贷 (seed application 1), opened as its prompt opens it. */
    private static ActivityController<Beauty_borrowed> resumeHub() {
        signIn("13800138000");
        // Application 1 is the stored loan id and productId 2 is the extra, the same pair the
        // resume prompt gives in theServerDecidesWhoMayBorrow.
        SPUtilsCash.put(app(), "loanId", 1);
        return Robolectric.buildActivity(Beauty_borrowed.class,
                new Intent(app(), Beauty_borrowed.class).putExtra("productId", 2L)).setup();
    }

    /** The activity that the screen opened, created from that exact intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong screen fail with both names, before building
        // an activity of the wrong type.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static View page(Beauty_borrowed hub, Class<? extends Fragment> step) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(f)) return f.getView();
        }
        // No fragment of that class in the hub fails the test with the class name as the message.
        throw new AssertionError(step.getSimpleName());
    }

    /** Chooses the item of the list dialog the tap opened. */
    private static void choose(Activity a, int field, int item) {
        click(a, field);
        choose(item);
    }

    /** Chooses the item of the list dialog that shows next. */
    private static void choose(int item) {
        await("list", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Items count from 0; the click closes the list and its handler may post work, so the main
        // looper is idled before the caller reads the result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeDialogs() {
        // Dismissing every shown dialog keeps one test's dialogs from being found by dialogWith or
        // the list lookup in the next.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    @Test
    public void aWomanWithACustodyAccountPicksAProductAndStartsItsApplication() throws Exception {
        signIn("13900139000");
        // A stale id is planted so the final assertion proves that starting a fresh application
        // resets it to 0.
        SPUtilsCash.put(app(), "loanId", 9);
        MainActivity a = cashTab();
        pick(a, R.id.fragment_cashbroow_linearlayoutfour);
        Intent i = awaitStarted(a);
        assertEquals(Beauty_borrowed.class.getName(), i.getComponent().getClassName());
        // Row four maps to product 4; the hub gets it as a long extra, so a missing extra would
        // read as the default 0.
        assertEquals(4, i.getLongExtra("productId", 0));
        assertEquals(0, SPUtilsCash.get(app(), "loanId", -1));
    }

    @Test
    public void theServerDecidesWhoMayBorrow() throws Exception {
        // a man is refused
        signIn("13900139000");
        // Member 2 is the member signed in with this phone; sex 1 makes the server refuse the
        // loan.
        Backend.store.find("members", "id", 2).addProperty("sex", 1);
        MainActivity a = cashTab();
        pick(a, R.id.fragment_cashbroow_linearlayoutone);
        assertEquals("对不起，目前向右转平台暂不支持男性借款", text(awaitDialog(R.id.dialog_tip_text).getWindow().getDecorView(), R.id.dialog_tip_text));
        // A refusal opens no screen, so the queue stays empty.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // The refusal dialog is closed so that only the next pick's dialog is showing.
        closeDialogs();

        // without a custody account she is sent to open one
        Backend.store.find("members", "id", 2).addProperty("sex", 0);
        // sex 0 passes the first check, and isHost 0 means no custody account, which brings the
        // prompt that leads to the account-opening screen.
        Backend.store.find("members", "id", 2).addProperty("isHost", 0);
        pick(a, R.id.fragment_cashbroow_linearlayoutone);
        click(awaitDialog(R.id.dialog_yibao_sure).findViewById(R.id.dialog_yibao_sure));
        assertEquals(Kaihu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // an unfinished application (the seed's 女生贷 of member 1) is offered to go on with
        signIn("13800138000");
        pick(a, R.id.fragment_cashbroow_linearlayoutsix);
        Dialog d = awaitDialog(R.id.dialog_loarn_toedit);
        // The prompt shows the seeded application's loan days before offering to go on with it.
        assertEquals("5", text(d.getWindow().getDecorView(), R.id.dialog_loarn_loarndays));
        click(d.findViewById(R.id.dialog_loarn_toedit));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Beauty_borrowed.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getLongExtra("productId", 0));
        // Going on stores the application's id, unlike a fresh pick, which stores 0.
        assertEquals(1, SPUtilsCash.get(app(), "loanId", 0));

        // the app closed before the reply comes shows nothing
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.activity_linearLayout_three);
        pick(c.get(), R.id.fragment_cashbroow_linearlayoutsix);
        // The activity is destroyed while the pick's request is still running.
        c.pause().stop().destroy();
        // Nothing is asserted; the test passes if the reply comes back after the activity is gone
        // and no call is left running, without anything failing.
        await("the reply", () -> OkHttpUtils.getInstance().getOkHttpClient().getDispatcher().getRunningCallCount() == 0);
    }

    @Test
    public void aNewApplicationOrANewApplicantStartsFromNoScores() throws Exception {
        // 王芳 has 8 points of 魅力增信 left from an earlier application, and applies for 妈咪贷
        signIn("13900139000");
        // A leftover score from earlier work, which the step-2 page must not show.
        app().setMlzxfs(8);
        MainActivity main = cashTab();
        pick(main, R.id.fragment_cashbroow_linearlayoutsix);
        Beauty_borrowed hub = Robolectric.buildActivity(Beauty_borrowed.class, awaitStarted(main)).setup().get();
        assertEquals("妈咪贷", text(hub, R.id.commontitle_str));
        assertEquals("0", text(page(hub, Step2_fragment.class), R.id.tvdqzf));

        // with 8 points again she logs out; 李娜 signs in and goes on with her unfinished 女生贷
        app().setMlzxfs(8);
        click(main, R.id.activity_linearLayout_four);
        // Logging out goes through the settings screen opened from the fourth tab.
        click(open(main, R.id.shezhi, Shezhi.class), R.id.LoggingOut);
        signIn("13800138000");
        main = cashTab();
        pick(main, R.id.fragment_cashbroow_linearlayoutsix);
        click(awaitDialog(R.id.dialog_loarn_toedit).findViewById(R.id.dialog_loarn_toedit));
        hub = Robolectric.buildActivity(Beauty_borrowed.class, awaitStarted(main)).setup().get();
        assertEquals("女生贷", text(hub, R.id.commontitle_str));
        // The other member resuming her own application also starts from 0, not from the 8 left by
        // the previous member.
        assertEquals("0", text(page(hub, Step2_fragment.class), R.id.tvdqzf));
    }

    @Test
    public void stepOneSavesTheLoanInformationWithinTheProductLimits() throws Exception {
        signIn("13900139000");
        MainActivity main = cashTab();
        pick(main, R.id.fragment_cashbroow_linearlayoutone);
        Beauty_borrowed hub = Robolectric.buildActivity(Beauty_borrowed.class, awaitStarted(main)).setup().get();
        assertEquals("丽人贷", text(hub, R.id.commontitle_str));
        click(hub, R.id.step1_layout_start);
        loanInformation form = next(hub, loanInformation.class);
        EditText amount = (EditText) form.findViewById(R.id.edjkje);
        // The hint is replaced once the product's limits arrive from the server; typing earlier
        // could be checked against no limits.
        await("the product's limits", () -> "金额为1-10万元整数".equals(String.valueOf(amount.getHint())));
        ((EditText) form.findViewById(R.id.edjkyt)).setText("开店进货周转");
        ((EditText) form.findViewById(R.id.edjkms)).setText("进货周转");
        amount.setText("5000");
        click(form, R.id.tv_right);
        // The description is checked before the amount: 5000 is below the minimum, yet the
        // short-description message comes first.
        assertEquals("借款描述不能少于30字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edjkms)).setText("本人经营一家服装店，换季需要进货，资金周转紧张，店铺每月流水稳定，可按月还款。");
        click(form, R.id.tv_right);
        // The checks then go minimum before maximum, with bounds taken from the product.
        assertEquals("借款金额不能小于10000", ShadowToast.getTextOfLatestToast());
        amount.setText("120000");
        click(form, R.id.tv_right);
        assertEquals("借款金额不能大于100000", ShadowToast.getTextOfLatestToast());
        amount.setText("20000");
        ((AbstractWheel) form.findViewById(R.id.ampm)).setCurrentItem(5);
        // The wheel counts from 0, so item 5 is a term of 6 months.
        assertEquals("6", text(form, R.id.tvjkqx));
        assertEquals("3411.54", text(form, R.id.tvyhk));
        // The total is six times the monthly figure: 3411.54 × 6 = 20469.24.
        assertEquals("20469.24", text(form, R.id.tvzhk));
        click(form, R.id.tv_right);
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        JsonObject saved = Backend.store.find("loanApplies", "memberId", 2);
        assertEquals("开店进货周转", saved.get("tiltle").getAsString());
        assertEquals("20000.00", saved.get("reviewAmount").getAsString());
        assertEquals("8.0", saved.get("rate").getAsString());
        assertEquals(6, saved.get("deadline").getAsInt());
        assertEquals(1, saved.get("targetId").getAsInt());
        // The new record's id becomes the stored loan id, so later steps and resuming work on this
        // application.
        assertEquals(saved.get("id").getAsInt(), SPUtilsCash.get(app(), "loanId", 0));
    }

    @Test
    public void theHubFollowsTheStepsTheServerCounts() {
        ActivityController<Beauty_borrowed> c = resumeHub();
        Beauty_borrowed hub = c.get();
        assertEquals("女生贷", text(hub, R.id.commontitle_str));
        assertEquals("嗨 ! 校园小女神，我是你最好的选择！", text(hub, R.id.tvdescribe));
        // step 1 saved: on to 基本资料 (女生贷 counts it out of 20)
        await("step 2", () -> ((RadioButton) hub.findViewById(R.id.loanr2)).isChecked());
        // Steps are radio buttons over a pager; step 2 is page 1.
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("/20", text(page(hub, Step2_fragment.class), R.id.step_layout_scoreall));
        // The submit button stays unclickable until the server counts the earlier steps done.
        assertFalse(hub.findViewById(R.id.submit_request).isClickable());

        // the server has 基本资料 and 认证资料 (the other steps' screens save them)
        JsonObject a = Backend.store.find("loanApplies", "id", 1);
        a.addProperty("done0", true);
        // done0 marks the step-2 data and done1 the step-3 data; the first step counts as done
        // once the application exists.
        a.addProperty("done1", true);
        // Restarting and resuming makes the hub ask the server again; with both flags set it moves
        // to step 4, page 3.
        c.pause().stop().restart().resume();
        await("step 4", () -> ((RadioButton) hub.findViewById(R.id.loanr4)).isChecked());
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(hub.findViewById(R.id.submit_request).isClickable());
        View step3 = page(hub, Step3_fragment.class);
        // The step-3 page shows its done marker once the server's state has loaded.
        await("step 3 done", () -> step3.findViewById(R.id.step3_layout_over).getVisibility() == View.VISIBLE);
        click(hub, R.id.submit_request);
        assertEquals(Submit_loan.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stepTwoSavesPersonalAndFamilyDataAndTheDataScore() {
        ActivityController<Beauty_borrowed> c = resumeHub();
        click(c.get(), R.id.step2_layout_start);
        Basic_info_nvsheng form = next(c.get(), Basic_info_nvsheng.class);
        // Waits for the saved data to arrive before anything is typed.
        settle(); // the saved data loads first, else it would blank what is typed
        assertEquals("完善以下资料最高可得20分，*为必填项", text(form, R.id.basic_info_tip));
        click(form, R.id.tv_right);
        // Saving with required fields empty is refused with a message and nothing is stored.
        assertEquals("请完善必填的基本资料", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.basic_info_education, 2);
        choose(form, R.id.basic_info_marriage, 0);
        choose(form, R.id.basic_info_city, 0);
        // Choosing a province opens a second list of its cities; item 0 of each is picked.
        choose(0);
        await("city", () -> "四川省 成都市".equals(text(form, R.id.basic_info_city)));
        ((TextView) form.findViewById(R.id.basic_info_address)).setText("武侯区人民南路四段1号");
        ((TextView) form.findViewById(R.id.basic_info_relative_name)).setText("李建国");
        choose(form, R.id.basic_info_relative_relation, 0);
        ((TextView) form.findViewById(R.id.basic_info_relative_phone)).setText("13700137000");
        click(form, R.id.tv_right);
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        JsonObject info = Backend.store.find("memberInfos", "memberId", 1);
        // The personal and family data are saved as JSON text, so the check looks for the field
        // inside the string.
        assertTrue(info.get("personal").getAsString().contains("\"education\":\"本科\""));
        assertTrue(info.get("family").getAsString().contains("\"relativePhone\":\"13700137000\""));
        // 13 of 25 points, counted out of 20
        assertEquals(10, Backend.store.find("loanApplies", "id", 1).get("score0").getAsInt());
        assertEquals(10, app().getZlfs());
        c.pause().stop().restart().resume();
        await("step 3", () -> ((RadioButton) c.get().findViewById(R.id.loanr3)).isChecked());
        // After reloading, the hub sits at step 3 and step 2's page shows the saved score.
        assertEquals("10", text(page(c.get(), Step2_fragment.class), R.id.fragment_step2_tvbxdf));
    }

    @Test
    public void aResumedApplicationOpensStepOneWithWhatWasSaved() {
        ActivityController<Beauty_borrowed> c = resumeHub();
        click(c.get(), R.id.step1_layout_start);
        loanInformation form = next(c.get(), loanInformation.class);
        // The saved purpose appears only after the application loads; the other fields are read
        // once it has.
        await("saved loan", () -> "考研辅导班学费".equals(text(form, R.id.edjkyt)));
        assertEquals("15000", text(form, R.id.edjkje));
        assertEquals("6", text(form, R.id.tvjkqx));
        assertEquals("9.5%", text(form, R.id.loan_rate));
        ((EditText) form.findViewById(R.id.edjkje)).setText("18000");
        click(form, R.id.tv_right);
        // A form opened on an existing application updates it, hence the edit message rather than
        // the save message.
        awaitToast("修改成功");
        JsonObject a = Backend.store.find("loanApplies", "id", 1);
        assertEquals("18000.00", a.get("reviewAmount").getAsString());
        assertEquals("9.5", a.get("rate").getAsString());
        // The rate stays at the saved 9.5 and no second record appears for the member.
        assertEquals(1, Backend.store.where("loanApplies", "memberId", 1).size());
    }

    @Test
    public void submittingSendsTheThreeScoresAndBlocksANewApplication() throws Exception {
        JsonObject a = Backend.store.find("loanApplies", "id", 1);
        // All three later steps are marked done before the hub loads, so its first load already
        // opens submitting.
        for (int step = 0; step < 3; step++) a.addProperty("done" + step, true);
        ActivityController<Beauty_borrowed> c = resumeHub();
        // the scores the three later steps left
        app().setZlfs(16);
        app().setRzfs(40);
        app().setMlzxfs(20);
        await("submit open", () -> c.get().findViewById(R.id.submit_request).isClickable());
        click(c.get(), R.id.submit_request);
        Submit_loan submit = next(c.get(), Submit_loan.class);
        assertEquals("女生贷", text(submit, R.id.commontitle_str));
        // The total is the sum of the three scores: 16 + 40 + 20 = 76.
        assertEquals("76", text(submit, R.id.fenshu));
        assertEquals("魅力增信: 20分", text(submit, R.id.meili));
        click(submit, R.id.submit);
        awaitToast("提交成功");
        assertEquals(MainActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, a.get("loanState").getAsInt());
        assertEquals(16, a.get("bScore").getAsInt());
        assertEquals(40, a.get("aScore").getAsInt());
        assertEquals(20, a.get("pScore").getAsInt());
        // Submitting also clears the stored loan id, so the next pick starts fresh.
        assertEquals(0, app().getLoanId());

        MainActivity main = cashTab();
        pick(main, R.id.fragment_cashbroow_linearlayouttwo);
        // While the submitted application is under review, picking another product is refused with
        // a message that names the pending product.
        assertEquals("女生贷借款申请审核中，暂不能发起新的借款",
                text(awaitDialog(R.id.dialog_tip_text).getWindow().getDecorView(), R.id.dialog_tip_text));
    }
}
