package com.bribebex.turnright;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import SPUutil.SPUtils;
import backend.Backend;
import backend.BackendRule;

/**
 * Base of the app's tests: the backend stand-in runs for each test, and the app is driven through its own
 * screens under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A fresh backend runs around each test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The app's AsyncTasks (the old form transport) run when a test waits, in the order they were started. */
    private static PausedExecutorService tasks;

    @Before
    public void holdAsyncTasks() {
        // A new executor per test, so AsyncTasks started in one test never run in the next. It is
        // static so settle() can reach it.
        tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    /** Runs the started AsyncTasks and what their replies start, until none is left. */
    protected static void settle() {
        do {
            // The looper is idled first so queued work starts its tasks. The loop repeats while
            // tasks ran, since their replies post more work.
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.runAll() > 0);
    }

    /** Dialogs left open would outlive the test: some screens keep static "showing" guards. */
    @After
    public void dismissDialogs() {
        // Only dialogs still showing are dismissed. Dismissing twice is avoided.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        // Lets dismiss callbacks run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Appcontext app() {
        return (Appcontext) RuntimeEnvironment.getApplication();
    }

    /** Runs the app's waiting work until the condition holds: some replies arrive on other threads. */
    protected static void await(String what, Callable<Boolean> condition) {
        // A 30 s deadline, checked after each pass so one slow reply still gets a final look.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                settle();
                // A null answer counts as not yet.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                // A short pause so replies from other threads can land between passes.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // fail()'s error passes through unwrapped. Anything else, including interruption, is
            // wrapped with the description.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Waits until a toast with the text has been shown (another may follow it before the next look). */
    protected static void awaitToast(final String text) {
        await("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches any toast shown so far, not only the latest one.
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected static void click(View v) {
        v.performClick();
        // Idles so work posted by the click handler runs before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The browser's part on a custody payment page (SanfangKaihu, RepayOthers): posts {sign, req} to its url and hands
     * the page's body to the app's JavaScript interface, as the page's script does.
     */
    protected static void loadCustodyPage(Activity page) throws Exception {
        Intent i = page.getIntent();
        // Mirrors the page's form post using the screen's "url", "sign" and "req" extras.
        String html = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(i.getStringExtra("url"))
                .post(new FormEncodingBuilder().add("sign", i.getStringExtra("sign")).add("req", i.getStringExtra("req")).build())
                .build()).execute().body().string();
        Object js = shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("local_obj");
        Method show = js.getClass().getMethod("showSource", String.class);
        // getMethod finds only public methods. The interface object's class itself may not be
        // public, hence setAccessible.
        show.setAccessible(true);
        // (?s) lets . span newlines. For example, "<html><body><p>x</p></body></html>" becomes
        // "<p>x</p>". Text without <body> passes through unchanged.
        show.invoke(js, html.replaceAll("(?s).*<body>(.*)</body>.*", "$1"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the seed member in, as the login screen leaves the app after a successful login. */
    protected static JsonObject signIn(String phone) {
        JsonObject m = Backend.store.find("members", "phone", phone);
        // These keys and types must match what the app reads after login. IsHost is stored as an
        // int here.
        SPUtils.put(app(), "Token", Backend.store.issueToken(m));
        SPUtils.put(app(), "MemberId", m.get("id").getAsInt());
        SPUtils.put(app(), "Uid", m.get("uid").getAsString());
        SPUtils.put(app(), "Phone", phone);
        SPUtils.put(app(), "Name", m.get("name").getAsString());
        SPUtils.put(app(), "Sex", m.get("sex").getAsInt());
        SPUtils.put(app(), "IsHost", m.get("isHost").getAsInt());
        // Set last, after every member field is in place.
        SPUtils.put(app(), "ISLOGIN", true);
        return m;
    }
}
