/*
 * Launches MainActivity at a fixed 360x640 dp mdpi screen with native graphics, and waits until
 * the home list has more than one entry and the register-members label is non-empty. It then
 * prints every visible non-empty text of the window in view-tree order and saves a PNG of the
 * window. collect does the depth-first walk that produces the text listing. The picture's path,
 * target/start.png, is relative to the working directory.
 */
package com.bribebex.turnright;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not a test of the suite: starts the backend stand-in, opens the app at its launcher as a
 * user does, prints the texts of the first screen and writes a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.homepage_list);
        // Both conditions must hold because the list and the member-count label fill from separate
        // replies.
        await("the home tab's content", () -> list.getAdapter().getCount() > 1
                && !"".equals(text(a, R.id.homepage_register_members)));
        View root = a.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("=== " + a.getString(R.string.app_name) + ": the first screen ===\n" + texts);
        // Native graphics mode makes draw write real pixels. The decor view's size comes from the
        // configured qualifiers.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: " + png.getAbsolutePath());
    }

    private static void collect(View v, StringBuilder out) {
        // Returning early on a view that is not visible skips its whole subtree, so texts of
        // hidden tabs are not printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
