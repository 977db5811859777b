/*
 * Tests step 3 of the Beauty_borrowed hub for loan application 1: open() marks step 1 done, signs
 * in, stores loanId 1, grants camera and storage permissions, installs Media, then taps the hub's
 * step 3 entry and builds authenData2 from the intent it started. Photos come in through Media,
 * either taken or picked in AlbumActivity, and end up as authFiles and files records. Submitting
 * writes the score and done1 to the application and the school code to the member. dialogWith and
 * choose tap options in the showing dialogs, and closeDialogs dismisses leftovers after each test.
 */
package com.bribebex.turnright.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import SPUutil.SPUtilsCash;
import backend.Backend;

/** Step 3 认证资料 of member 1's 女生贷 (authenData2): ID photos, the other groups, the 学籍 code and the score. */
public class AuthenDataTest extends AppTest {

    /** The screen as the hub's step 3 opens it, 基本资料 being done. */
    private static ActivityController<authenData2> open() {
        // done0 on application 1 is what lets the hub show the step 3 entry, which the wait below
        // checks for.
        Backend.store.find("loanApplies", "id", 1).addProperty("done0", true);
        signIn("13800138000");
        SPUtilsCash.put(app(), "loanId", 1);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Media.install();
        Beauty_borrowed hub = Robolectric.buildActivity(Beauty_borrowed.class,
                new Intent(app(), Beauty_borrowed.class).putExtra("productId", 2L)).setup().get();
        await("step 3 open", () -> hub.findViewById(R.id.step3_layout_start).getVisibility() == View.VISIBLE);
        click(hub, R.id.step3_layout_start);
        Intent i = shadowOf(hub).getNextStartedActivity();
        assertEquals(authenData2.class.getName(), i.getComponent().getClassName());
        // The controller is returned, not the activity, so a test can drive the lifecycle, as the
        // restart below does.
        return Robolectric.buildActivity(authenData2.class, i).setup();
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * Taps the option inside whichever showing dialog holds it; if no such dialog is shown,
     * dialogWith returns null and this throws.
     */
    private static void choose(int id) {
        click(dialogWith(id).findViewById(id));
    }

    @After
    public void closeDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    @Test
    public void idPhotosAreTakenUploadedAndShownInTheirSlots() throws Exception {
        authenData2 a = open().get();
        click(a, R.id.img2);
        choose(R.id.tvmlkj);
        Media.takePicture(a);
        // After the upload, slot 2's empty image is replaced by its filled view; slot 1 stays
        // empty.
        await("back side shown", () -> a.findViewById(R.id.img2k).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.img2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img1).getVisibility());
        // The record ties slot 2 (fileName "2") to auth group 1, and its fileUrl keys a files
        // record owned by member 1.
        JsonObject f = Backend.store.find("authFiles", "memberId", 1);
        assertEquals(1, f.get("authId").getAsInt());
        assertEquals("2", f.get("fileName").getAsString());
        JsonObject stored = Backend.store.find("files", "key", f.get("fileUrl").getAsString());
        assertEquals(1, stored.get("memberId").getAsInt());
        assertTrue(f.get("fileUrl").getAsString().endsWith(".png"));

        // deleted, the slot asks for a photo again
        click(a, R.id.ivx2);
        await("slot empty", () -> a.findViewById(R.id.img2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.img2k).getVisibility());
        assertNull(Backend.store.find("authFiles", "memberId", 1));
    }

    @Test
    public void theOtherGroupsAndTheSchoolCodeMakeTheCertificationScore() throws Exception {
        // the three ID photos are in (as the test above uploads one)
        for (int side = 1; side <= 3; side++) {
            JsonObject f = new JsonObject();
            f.addProperty("memberId", 1);
            f.addProperty("authId", 1);
            f.addProperty("fileName", "" + side);
            f.addProperty("fileUrl", "upload/1/id" + side + ".png");
            Backend.store.add("authFiles", f);
        }
        ActivityController<authenData2> c = open();
        authenData2 a = c.get();
        // Media.file is set to a blue picture in external storage before the album opens; the
        // album later shows exactly one picture.
        Media.file = Media.picture(new File(Environment.getExternalStorageDirectory(), "bill.png"), Color.BLUE).getPath();
        await("ID photos", () -> a.findViewById(R.id.img3k).getVisibility() == View.VISIBLE);
        // Submitting before all groups are done shows the leave prompt; choosing tvqx closes it
        // and stays on the screen.
        click(a, R.id.tv_right);
        assertEquals("您还有未完成的认证不能提交，是否离开", text(dialogWith(R.id.tv1).getWindow().getDecorView(), R.id.tv1));
        choose(R.id.tvqx);

        // 手机认证: a picture of the phone bill from the album
        GridView phone = (GridView) a.findViewById(R.id.gvsj);
        // The phone grid starts with a single tile, the one tapped to add a picture.
        await("add tile", () -> phone.getChildCount() == 1);
        click(phone.getChildAt(0).findViewById(R.id.child_image));
        choose(R.id.tvbd);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), i.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, i).setup().get();
        GridView pictures = (GridView) album.findViewById(R.id.activity_album_grid);
        await("album", () -> pictures.getChildCount() == 1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // Selecting one picture sets the counter to 1 of the 10 allowed.
        assertEquals("完成(1/10)", text(album, R.id.tv_right));
        click(album, R.id.tv_right);
        await("uploaded", album::isFinishing);
        // Running the activity through pause, stop, restart and resume makes it show the uploaded
        // picture; the grid grows from 1 to 2 children.
        c.pause().stop().restart().resume();
        await("phone bill shown", () -> phone.getChildCount() == 2);

        ((EditText) a.findViewById(R.id.edxj)).setText("XJ2013510100123");
        click(a, R.id.tv_right);
        await("saved", a::isFinishing);
        JsonObject apply = Backend.store.find("loanApplies", "id", 1);
        // ID 6 + 手机 12 + 学籍 10
        assertEquals(28, apply.get("score1").getAsInt());
        assertTrue(apply.get("done1").getAsBoolean());
        assertEquals(28, app().getRzfs());
        assertTrue(app().isStatus3());
        JsonObject me = Backend.store.find("members", "id", 1);
        // The school code reaches the member record asynchronously, so it is awaited.
        await("school code", () -> me.has("schoolCode") && "XJ2013510100123".equals(me.get("schoolCode").getAsString()));
        // An authFiles record with authId 10 must now exist.
        assertEquals(10, Backend.store.find("authFiles", "authId", 10).get("authId").getAsInt());
    }
}
