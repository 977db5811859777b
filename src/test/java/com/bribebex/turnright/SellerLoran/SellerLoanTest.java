/*
 * Robolectric tests that walk a signed-in member through a four-step merchant loan. The hub
 * activity is reached from a merchant detail screen, and each step card opens its own screen. The
 * test fills that screen and saves it, then cycles the hub's lifecycle so the hub reloads and
 * checks the next step's radio button. The backend store is read after each save to confirm what
 * reached the server. Later tests replay earlier steps through stepOne, stepTwo and stepThree,
 * which must run in that order. Pictures, voice and video arrive as fake activity results, and a
 * stub content provider answers the media-store query for the video.
 */
package com.bribebex.turnright.SellerLoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerShow.SellerShowTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import SPUutil.SPUtilsSeller;
import antistatic.spinnerwheel.WheelHorizontalView;
import backend.Backend;
import cascade.activity.PickerActivity;

/** 商家借款 of 王芳 at 丽人美容院: the four-step hub, each step, and the submission. */
public class SellerLoanTest extends AppTest {
    /**
     * Long enough to pass step one's minimum description length; the first test shows that a
     * shorter text is refused with a toast.
     */
    private static final String DESCRIBE = "在丽人美容院做皮肤管理疗程，分期付款，按月还款，收入稳定可按时还款。";
    /**
     * RADIOS and STARTS are indexed by step minus one. The radio marks the current step on the
     * hub, and the start view is that step's card.
     */
    private static final int[] RADIOS = {R.id.activity_seller_loran_radiobutton1, R.id.activity_seller_loran_radiobutton2,
            R.id.activity_seller_loran_radiobutton3, R.id.activity_seller_loran_radiobutton4};
    private static final int[] STARTS = {R.id.step1_layout_start, R.id.step2_layout_start, R.id.step3_layout_start, R.id.step4_layout_start};
    /**
     * The controller is kept so backToHub can drive the hub's lifecycle after a step screen
     * finishes.
     */
    private ActivityController<SellerLoranActivity> hubc;
    private SellerLoranActivity hub;

    @Before
    public void openHub() {
        signIn("13900139000");
        // Storage and camera are granted on the application's shadow before any screen opens.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        final SellerDetailActivity d = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(app(), SellerDetailActivity.class).putExtra("vendorId", "1")).setup().get();
        await("the merchant", () -> "丽人美容院".equals(text(d, R.id.activity_seller_detail_name)));
        click(d, R.id.activity_seller_detail_loan);
        // The hub is built from the intent the detail screen started, so it gets whatever extras
        // that screen put there; the wait lets the start happen first.
        await("the loan screen", () -> shadowOf(d).peekNextStartedActivity() != null);
        hubc = Robolectric.buildActivity(SellerLoranActivity.class, shadowOf(d).getNextStartedActivity()).setup();
        hub = hubc.get();
        awaitStep(1);
    }

    private void awaitStep(final int step) {
        // Step n is current when the nth radio button is checked; for example, step 2 reads
        // RADIOS[1].
        await("step " + step, () -> ((RadioButton) hub.findViewById(RADIOS[step - 1])).isChecked());
    }

    /** Back on the hub from a step: it reloads and moves on. */
    private void backToHub(int step) {
        // Pause, stop, restart and resume mimic a return to the hub after a step screen finishes;
        // the hub is expected to reload then.
        hubc.pause().stop().restart().resume();
        awaitStep(step);
    }

    /** Taps the card of the step in progress and opens the screen it starts. */
    private <T extends Activity> T card(int step, Class<T> screen) {
        View start = hub.findViewById(STARTS[step - 1]);
        // A hidden start view means this step is not the one in progress, and the test fails here.
        assertEquals(View.VISIBLE, start.getVisibility());
        click(start);
        // The intent is consumed rather than peeked, so the next card call reads a fresh one.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static JsonObject application() {
        // Takes the first type-1 application; the tests expect the flow to create only one.
        return Backend.store.where("loanApplies", "type", 1).get(0);
    }

    private static List<JsonObject> items(int configId) {
        // One row per saved item of a configuration id; addPicture compares this size before and
        // after an upload.
        return Backend.store.where("sellerInfos", "vlacId", configId);
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(app().getCacheDir(), name);
        // Try-with-resources closes the stream even if the write throws.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static File picture() throws Exception {
        return file("pic.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
    }

    /** Taps an "add" tile, picks the picture from the gallery, and waits until the server holds it. */
    private static void addPicture(Activity s, View addTile, final int configId) throws Exception {
        final int before = items(configId).size();
        click(addTile.findViewById(R.id.item_recyclerview_myadapter_addpic));
        // The tvbd option in the chooser dialog leads to a gallery pick, which the ACTION_PICK
        // assertion below confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvbd));
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture comes back as a file Uri with RESULT_OK, the way a gallery app returns it.
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Waiting for exactly one more row confirms a single upload per pick.
        await("the picture saved", () -> items(configId).size() == before + 1);
    }

    private static View last(RecyclerView rv) {
        // The last cell of a picture grid is the add tile, so tapping it adds a picture; with one
        // picture stored, the grid holds two cells.
        return SellerShowTest.row(rv, rv.getAdapter().getItemCount() - 1);
    }

    private void stepOne() {
        final SellerStepOneActivity s = card(1, SellerStepOneActivity.class);
        // The title text doubles as the signal that the merchant's terms have loaded.
        await("the merchant's terms", () -> "丽人美容消费借款".equals(text(s, R.id.activity_seller_stepone_text_lorantitle)));
        ((WheelHorizontalView) s.findViewById(R.id.activity_seller_stepone_wheelview_choosemonth)).setCurrentItem(11);
        ((EditText) s.findViewById(R.id.activity_seller_stepone_edittext_loranmoney)).setText("5000");
        ((EditText) s.findViewById(R.id.activity_seller_stepone_edittext_lorandescrible)).setText(DESCRIBE);
        // tv_right is the title bar's save action on every step screen.
        click(s, R.id.tv_right);
        awaitToast("保存成功");
        assertTrue(s.isFinishing());
        // With step one saved, the hub should now be on step 2.
        backToHub(2);
    }

    /** Fills every row of a 基本资料 section: text rows typed, list rows picked, address rows from the picker. */
    private static void fill(SellerStepTwoActivity s, int listId) {
        RecyclerView rv = (RecyclerView) s.findViewById(listId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = SellerShowTest.row(rv, i);
            EditText value = (EditText) row.findViewById(R.id.item_recyclerview_baseinfoadapter_textview_value);
            String label = text(row, R.id.item_recyclerview_baseinfoadapter_textview_name);
            // Editable rows take text chosen by label: the contact phone and contact name rows get
            // their own values, and any other text row gets the company name.
            if (value.isEnabled()) {
                value.setText(label.equals("联系人电话") ? "13912345678" : label.equals("联系人姓名") ? "王强" : "蓉城科技");
                // Firing IME_ACTION_DONE lets the row commit the typed value, as the keyboard's
                // done key would.
                value.onEditorAction(EditorInfo.IME_ACTION_DONE);
                continue;
            }
            click(row.findViewById(R.id.item_recyclerview_baseinfoadapter_relativelayout));
            if (!label.endsWith("地址")) {
                // Choice rows other than addresses take item 1 of the list dialog; in the second
                // test, config 6 stores that choice.
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
                continue;
            }
            ShadowActivity.IntentForResult picker = shadowOf(s).getNextStartedActivityForResult();
            PickerActivity p = Robolectric.buildActivity(PickerActivity.class, picker.intent).setup().get();
            // The picker's list is the second child of the first view under android.R.id.content.
            ListView places = (ListView) ((ViewGroup) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            // The first entry is chosen twice, one click per list level, and the combined result
            // is expected to read as a province and a city.
            shadowOf(places).performItemClick(0);
            shadowOf(places).performItemClick(0);
            // The picker's result code and intent are handed back to the step screen by hand,
            // since both activities were built separately.
            shadowOf(s).receiveResult(picker.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
            assertEquals("四川省成都市", value.getText().toString());
        }
    }

    private void stepTwo() {
        final SellerStepTwoActivity s = card(2, SellerStepTwoActivity.class);
        // The base-info total serves as the signal that the items have loaded.
        await("the items", () -> "总分15分".equals(text(s, R.id.activity_sellersteptwo_text_baseinfograde)));
        fill(s, R.id.activity_sellersteptwo_recyclerviewpersoninfo);
        fill(s, R.id.activity_sellersteptwo_recyclerviewworkinfo);
        fill(s, R.id.activity_sellersteptwo_recyclerviewcontactinfo);
        click(s, R.id.tv_right);
        // This save has no toast to assert, so finishing is the sign of success.
        await("saved", s::isFinishing);
        backToHub(3);
    }

    private void stepThree() throws Exception {
        SellerStepThreeNewActivity s = card(3, SellerStepThreeNewActivity.class);
        final RecyclerView rows = (RecyclerView) s.findViewById(R.id.activity_sellerstepthreenew_recyclerview);
        // Three certification rows are expected; only the first two are filled here, because the
        // third is marked optional.
        await("the items", () -> rows.getAdapter().getItemCount() == 3);
        addPicture(s, last((RecyclerView) SellerShowTest.row(rows, 0).findViewById(R.id.item_firstAdapter_gridview_)), 13);
        addPicture(s, last((RecyclerView) SellerShowTest.row(rows, 1).findViewById(R.id.item_firstAdapter_gridview_)), 14);
        click(s, R.id.tv_right);
        backToHub(4);
    }

    @Test
    public void stepOneSavesTheLoanInformationAndTheHubMovesOn() {
        // Before step one is saved, step two shows its not-yet state and the submit text can't be
        // clicked.
        assertTrue(hub.findViewById(R.id.step2_layout_no).getVisibility() == View.VISIBLE);
        assertFalse(hub.findViewById(R.id.activity_seller_loran_suretext).isClickable());
        final SellerStepOneActivity s = card(1, SellerStepOneActivity.class);
        await("the merchant's terms", () -> "丽人美容消费借款".equals(text(s, R.id.activity_seller_stepone_text_lorantitle)));
        assertEquals("输入金额为1000-50000", ((EditText) s.findViewById(R.id.activity_seller_stepone_edittext_loranmoney)).getHint().toString());
        assertEquals("8.0%", text(s, R.id.activity_seller_stepone_text_loranrate));
        EditText money = (EditText) s.findViewById(R.id.activity_seller_stepone_edittext_loranmoney);
        EditText describe = (EditText) s.findViewById(R.id.activity_seller_stepone_edittext_lorandescrible);
        // Validation runs in this order. 60000 is above the 50000 cap. 5020 is not a multiple of
        // 50, since 5020 / 50 = 100.4. Last comes a description under 30 characters. Each failure
        // leaves the screen open with a toast.
        money.setText("60000");
        click(s, R.id.tv_right);
        assertEquals("该商家最高借款金额为50000", ShadowToast.getTextOfLatestToast());
        money.setText("5020");
        click(s, R.id.tv_right);
        assertEquals("借款金额需为50的整数倍", ShadowToast.getTextOfLatestToast());
        money.setText("5000");
        describe.setText("做皮肤管理");
        click(s, R.id.tv_right);
        assertEquals("借款描述不能少于30字", ShadowToast.getTextOfLatestToast());

        ((WheelHorizontalView) s.findViewById(R.id.activity_seller_stepone_wheelview_choosemonth)).setCurrentItem(11);
        // Item 11 of the wheel is the twelfth, so the month text reads 12 and the saved deadline
        // is 12.
        assertEquals("12", text(s, R.id.activity_seller_stepone_text_loranmonth));
        describe.setText(DESCRIBE);
        click(s, R.id.tv_right);
        awaitToast("保存成功");
        JsonObject a = application();
        assertEquals(2, a.get("memberId").getAsInt());
        // The key is spelled tiltle in the stored record.
        assertEquals("丽人美容消费借款", a.get("tiltle").getAsString());
        assertEquals("5000", a.get("reviewAmount").getAsString());
        assertEquals("8.0", a.get("rate").getAsString());
        assertEquals(12, a.get("deadline").getAsInt());
        // The saved application id is also kept in SPUtilsSeller preferences under loanId, read
        // with 0 as the default.
        assertEquals(a.get("id").getAsInt(), (int) SPUtilsSeller.get(app(), "loanId", 0));

        backToHub(2);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.step1_layout_over).getVisibility());
    }

    @Test
    public void stepTwoSavesTheBasicInformation() {
        stepOne();
        final SellerStepTwoActivity s = card(2, SellerStepTwoActivity.class);
        await("the items", () -> "总分15分".equals(text(s, R.id.activity_sellersteptwo_text_baseinfograde)));
        assertEquals("总分6分", text(s, R.id.activity_sellersteptwo_textview_workinfograde));
        // A save before any row is filled is refused with a toast, and the screen stays open.
        click(s, R.id.tv_right);
        assertEquals("您还有基本资料没有填写，请继续完善", ShadowToast.getTextOfLatestToast());
        fill(s, R.id.activity_sellersteptwo_recyclerviewpersoninfo);
        fill(s, R.id.activity_sellersteptwo_recyclerviewworkinfo);
        fill(s, R.id.activity_sellersteptwo_recyclerviewcontactinfo);
        click(s, R.id.tv_right);
        await("saved", s::isFinishing);
        // Each assert reads the first saved value of one config id: 5 is an address row from the
        // picker, 6 a list row, 8 the typed company and 12 the contact phone.
        assertEquals("四川省成都市", items(5).get(0).get("value").getAsString());
        assertEquals("住房或集体宿舍", items(6).get(0).get("value").getAsString());
        assertEquals("蓉城科技", items(8).get(0).get("value").getAsString());
        assertEquals("13912345678", items(12).get(0).get("value").getAsString());
        backToHub(3);
    }

    @Test
    public void stepThreeUploadsAndDeletesCertificationPictures() throws Exception {
        stepOne();
        stepTwo();
        SellerStepThreeNewActivity s = card(3, SellerStepThreeNewActivity.class);
        final RecyclerView rows = (RecyclerView) s.findViewById(R.id.activity_sellerstepthreenew_recyclerview);
        await("the items", () -> rows.getAdapter().getItemCount() == 3);
        View income = SellerShowTest.row(rows, 2);
        assertEquals("收入认证", text(income, R.id.item_firstAdapter_titlestr));
        // The income row is marked optional, so here it serves only to test upload and deletion.
        assertEquals("(选填", text(income, R.id.item_recyclerview_textview_isrequired));
        addPicture(s, last((RecyclerView) income.findViewById(R.id.item_firstAdapter_gridview_)), 17);
        String key = items(17).get(0).get("value").getAsString();
        // The saved value is a file key that must also appear in the files collection.
        assertTrue(Backend.store.find("files", "key", key) != null);
        RecyclerView grid = (RecyclerView) SellerShowTest.row(rows, 2).findViewById(R.id.item_firstAdapter_gridview_);
        // One picture plus the add tile makes two cells; cell 0 is the picture whose delete icon
        // is tapped next.
        assertEquals(2, grid.getAdapter().getItemCount());
        click(SellerShowTest.row(grid, 0).findViewById(R.id.item_recyclerview_myadapter_list_deleteimage));
        await("the picture deleted", () -> items(17).isEmpty());

        addPicture(s, last((RecyclerView) SellerShowTest.row(rows, 0).findViewById(R.id.item_firstAdapter_gridview_)), 13);
        addPicture(s, last((RecyclerView) SellerShowTest.row(rows, 1).findViewById(R.id.item_firstAdapter_gridview_)), 14);
        // Both required rows now hold a picture, so the save finishes the screen at once.
        click(s, R.id.tv_right);
        assertTrue(s.isFinishing());
        backToHub(4);
        // With three steps done, the hub's submit text becomes clickable.
        assertTrue(hub.findViewById(R.id.activity_seller_loran_suretext).isClickable());
    }

    @Test
    public void stepFourAddsAPhotoAVoiceAndAVideo() throws Exception {
        stepOne();
        stepTwo();
        stepThree();
        final SellerStepFourActivity s = card(4, SellerStepFourActivity.class);
        // The photo grade text marks the items as loaded.
        await("the items", () -> "8".equals(text(s, R.id.activity_seller_stepfour_photograde)));
        addPicture(s, last((RecyclerView) s.findViewById(R.id.activity_sellerstepfor_recyclerview_choosephoto)), 18);

        click(s, R.id.activity_sellerstepfor_framelayout_voice);
        Intent record = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(AudioActivity.class.getName(), record.getComponent().getClassName());
        File voice = file("thanksAudio.mp3", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        // The voice comes back from the audio screen as a file path extra, not as a Uri.
        shadowOf(s).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("filepath", voice.getPath()));
        await("the voice saved", () -> items(20).size() == 1);
        await("the voice shown", () -> s.findViewById(R.id.activity_sellerstepfor_framelayout_voiceplay).getVisibility() == View.VISIBLE);

        // One tap on the visibility row makes the voice visible to everyone, stored as audioPer 1.
        click(s, R.id.activity_sllerstepfour_relativelayout_seevoice);
        assertEquals("所有人可见", text(s, R.id.activity_sllerstepfour_text_showvoice));
        await("heard by everyone", () -> application().get("audioPer").getAsInt() == 1);

        click(s, R.id.activity_sellerstepfor_imageview_choosevideo);
        // The tvmlkj option in the chooser dialog leads to the camera, as the ACTION_VIDEO_CAPTURE
        // assertion shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvmlkj));
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The stub provider needs the file path before it answers, so the static field is set
        // before the provider is registered under the media-store authority.
        Media.video = file("thanks.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}).getPath();
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        // The stub never reads the Uri's id; any video Uri under that authority resolves to
        // Media.video.
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        await("the video saved", () -> items(19).size() == 1);
        assertTrue(items(19).get(0).get("value").getAsString().endsWith(".mp4"));
        await("the video shown", () -> s.findViewById(R.id.activity_sellerstepfor_framelayout_video).getVisibility() == View.VISIBLE);
        click(s, R.id.tv_right);
        assertTrue(s.isFinishing());
        // The same cycle as backToHub, but here the hub ends on step 4's finished view rather than
        // on a checked radio.
        hubc.pause().stop().restart().resume();
        await("all steps done", () -> hub.findViewById(R.id.step4_layout_over).getVisibility() == View.VISIBLE);
    }

    /** The device's media store: the file of the video the camera has just recorded. */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is created; it is static so the instance Robolectric
         * builds can read it.
         */
        static String video;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its Uri or projection, gets a single row whose only column,
            // DATA, holds the video's path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            c.addRow(new Object[]{video});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready to serve queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theApplicationIsSubmittedWithItsGradeAndRate() throws Exception {
        stepOne();
        stepTwo();
        stepThree();
        click(hub, R.id.activity_seller_loran_suretext);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // The hub passes the total grade in the intent; the commit screen shows it and loads the
        // annual rate for it.
        assertEquals(55, intent.getIntExtra("grade", 0));
        final SellerCommitActivity c = Robolectric.buildActivity(SellerCommitActivity.class, intent).setup().get();
        assertEquals("55分", text(c, R.id.activity_seller_commit_grade));
        await("the rate standard", () -> "您的评分对应年利率：15.0%".equals(text(c, R.id.activity_seller_commit_rate)));
        click(c, R.id.activity_seller_commit_submit);
        awaitToast("提交成功");
        // Submission sets loanState to 1, stores the score, and closes both the commit screen and
        // the hub.
        assertEquals(1, application().get("loanState").getAsInt());
        assertEquals(55, application().get("score").getAsInt());
        assertTrue(c.isFinishing());
        assertTrue(hub.isFinishing());
    }
}
