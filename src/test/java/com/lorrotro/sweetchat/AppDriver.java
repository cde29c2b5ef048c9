package com.lorrotro.sweetchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;

import server.BackendServer;

/**
 * Runs the app as the platform would under Robolectric: the backend stand-in on 127.0.0.1, the launcher
 * activity, and each activity the app starts in turn. Used by the tests and by the start command (StartApp).
 */
public class AppDriver {
    private static BackendServer server;
    private static Object serverApp;
    private static final String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA",
            "android.permission.REORDER_TASKS"};
    public Activity current;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** The drivers of the test that runs; its screens are closed at its end (closeAll). */
    private static final List<AppDriver> drivers = new ArrayList<>();

    public AppDriver() {
        drivers.add(this);
        // each test starts like a fresh process: no subscribers left over from the previous test's activities
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // nor a video player that the previous test started
        cn.jzvd.Jzvd.CURRENT_JZVD = null;
    }

    /**
     * At the end of a test (ScreensTeardown): the activities its drivers started are closed as the host closes them
     * (paused, stopped, destroyed), the latest first, so none is left to take replies, events or timers of the app
     * after the test.
     */
    static void closeAll() {
        for (AppDriver d : drivers) {
            for (int i = d.controllers.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = d.controllers.get(i);
                if (!c.get().isDestroyed()) {
                    close(c, () -> { });
                }
            }
        }
        drivers.clear();
    }

    /** Closes the screen as the host does: pauses it if resumed, runs the given step, stops it if not stopped already
     *  (as a covered screen is) and destroys it. */
    private static void close(ActivityController<? extends Activity> c, Runnable paused) {
        Stage stage = stage(c);
        if (stage == Stage.RESUMED) {
            c.pause();
        }
        paused.run();
        if (stage == Stage.RESUMED || stage == Stage.PAUSED) {
            c.stop();
        }
        c.destroy();
    }

    /**
     * The backend stand-in, on 127.0.0.1, with the app's addresses pointed at it. Each test (each new Application)
     * gets it fresh from its seed, on the same port, and a fresh in-process IM.
     */
    public static BackendServer backend() {
        Object app = org.robolectric.RuntimeEnvironment.getApplication();
        if (server == null || serverApp != app) {
            com.netease.nimlib.sdk.NimStore.reset();
            try {
                int port = server == null ? 0 : server.port();
                if (server != null) {
                    server.stop();
                }
                server = BackendServer.start(port);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            serverApp = app;
            System.setProperty("sweetchat.baseUrl", server.baseUrl());
            System.setProperty("sweetchat.mqttHost", "127.0.0.1");
            System.setProperty("sweetchat.ossEndpoint", server.baseUrl());
            System.setProperty("sweetchat.h5Host", server.baseUrl());
        }
        return server;
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        backend();
        // a person grants the permissions the splash asks for
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // a single-task activity that runs already comes to the top, as the host brings it: the screens above it
        // finish; the top one pauses, those between are destroyed, it comes back (restarted if it was stopped), gets
        // the intent and resumes, then the top one stops and is destroyed
        for (int i = 0; singleTask(cls) && i < controllers.size(); i++) {
            Activity running = controllers.get(i).get();
            if (running.getClass() == cls && !running.isFinishing() && !running.isDestroyed()) {
                List<ActivityController<? extends Activity>> above = new ArrayList<>(controllers.subList(i + 1, controllers.size()));
                controllers.subList(i + 1, controllers.size()).clear();
                @SuppressWarnings("unchecked")
                ActivityController<T> c = (ActivityController<T>) controllers.get(i);
                Intent sent = intent == null ? new Intent(running, cls) : intent;
                for (ActivityController<? extends Activity> a : above) {
                    a.get().finish();
                }
                Runnable comesBack = () -> {
                    for (int j = above.size() - 2; j >= 0; j--) {
                        close(above.get(j), () -> { });
                    }
                    show(c, () -> c.newIntent(sent));
                };
                if (above.isEmpty()) {
                    comesBack.run();
                } else {
                    close(above.get(above.size() - 1), comesBack);
                }
                current = c.get();
                idle();
                return c.get();
            }
        }
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // the screen it covers pauses first; once the new one has resumed, the screens it hides stop, unless its theme
        // is translucent or floating (the one under it shows on, paused)
        ActivityController<? extends Activity> under = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
        if (under != null && stage(under) == Stage.RESUMED) {
            under.pause();
        }
        controllers.add(c);
        c.setup();
        if (!translucent(cls)) {
            for (ActivityController<? extends Activity> below : controllers.subList(0, controllers.size() - 1)) {
                if (stage(below) == Stage.PAUSED) {
                    below.stop();
                }
            }
        }
        current = c.get();
        idle();
        return c.get();
    }

    /** The activity as the manifest declares it (the package manager's answer, as the host reads it); null if not. */
    private static android.content.pm.ActivityInfo info(Class<? extends Activity> cls) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            return app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, cls), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException notDeclared) {
            return null;
        }
    }

    /** The manifest declares the activity single-task. */
    private static boolean singleTask(Class<? extends Activity> cls) {
        android.content.pm.ActivityInfo info = info(cls);
        return info != null && info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
    }

    /** The activity's theme (the manifest's, else the application's) is translucent or floating, as the host reads it. */
    private static boolean translucent(Class<? extends Activity> cls) {
        android.content.pm.ActivityInfo info = info(cls);
        if (info == null) {
            return false;
        }
        android.content.res.Resources.Theme theme = org.robolectric.RuntimeEnvironment.getApplication().getResources().newTheme();
        theme.applyStyle(info.getThemeResource(), true);
        android.content.res.TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        boolean partly = a.getBoolean(0, false) || a.getBoolean(1, false);
        a.recycle();
        return partly;
    }

    private static Stage stage(ActivityController<? extends Activity> c) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
    }

    /**
     * The screen shows again as the host brings it back: restarted (onRestart, onStart) if it was stopped, paused if
     * it was resumed (a result or intent reaches a resumed screen between a pause and a resume), then the given step
     * (its result, a new intent), then resumed.
     */
    private static void show(ActivityController<? extends Activity> c, Runnable step) {
        Stage stage = stage(c);
        if (stage == Stage.STOPPED) {
            c.restart();
        } else if (stage == Stage.RESUMED) {
            c.pause();
        }
        step.run();
        c.resume();
    }

    /** Follows the activity the current one started, if any; returns it. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper; a screen that finished meanwhile then closes (closeFinished). */
    public static void idle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (closeFinished());
    }

    /**
     * The screens that finished (by back, by their own finish, or on an event of the app) close as the host closes
     * them: each pauses; when it was on top, the screen under it that stays shows again: it restarts if it was
     * stopped (a full screen covered it), gets the result it asked for, and resumes (a screen that stays covered, or
     * finishes too, gets its result alone); then the finished one stops and is destroyed, so it takes no more replies
     * or events of the app. Returns whether any closed.
     */
    private static boolean closeFinished() {
        boolean closed = false;
        for (AppDriver d : drivers) {
            for (int i = d.controllers.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = d.controllers.get(i);
                Activity a = c.get();
                if (!a.isFinishing() || a.isDestroyed()) {
                    continue;
                }
                ActivityController<? extends Activity> under = i > 0 ? d.controllers.get(i - 1) : null;
                boolean shows = under != null && i == d.controllers.size() - 1 && !under.get().isFinishing();
                Runnable result = () -> {
                    if (under != null && requestCode(a.getIntent()) >= 0) {
                        shadowOf(under.get()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                };
                close(c, shows ? () -> show(under, result) : result);
                d.controllers.remove(i);
                closed = true;
            }
        }
        return closed;
    }

    /** The request code the screen was started with, as the host keeps it (-1: not started for a result). */
    private static int requestCode(Intent intent) {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) org.robolectric.RuntimeEnvironment.getActivityThread()).getInstrumentation());
        try {
            Object sent = org.robolectric.util.ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            return org.robolectric.util.ReflectionHelpers.getField(sent, "requestCode");
        } catch (NullPointerException notStartedByTheApp) {
            return -1;
        }
    }

    /** The user leaves the app (the home key) and comes back: the screen on top pauses, stops and saves its state as
     *  the host does, what happens meanwhile runs, then the screen restarts and resumes. */
    public void away(Runnable meanwhile) {
        ActivityController<? extends Activity> c = controllers.get(controllers.size() - 1);
        c.pause().stop().saveInstanceState(new android.os.Bundle());
        meanwhile.run();
        show(c, () -> { });
    }

    /** The screen made anew, as a turned phone makes it, and the dialog under that tag on the new one. */
    public static androidx.fragment.app.DialogFragment recreatedDialog(Activity screen, String tag) {
        screen.recreate();
        idle();
        Activity after = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        org.junit.Assert.assertTrue(after != screen);
        return (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) after).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The screen that shows: the latest of this driver's screens that has not closed (null if none is left). */
    public Activity top() {
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /** Lays the screen out at a phone's size, so the rows of its lists are on it. */
    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        idle();
        return root;
    }

    /** The screen draws its frames for the given time, as a phone's does, with the app's clock running, so a page
     *  that slides in (a pager's tab tapped) comes to rest where a person sees it; the host draws none by itself. */
    public void frames(long millis) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            layout(screen().getRootView()).draw(canvas);
        }
    }

    /** A form POST to the backend stand-in, as another user's app sends it; the reply's text. */
    public static String post(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path.replaceFirst("^/", "")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Connection", "close");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (HTTP replies come back from other threads). */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            boolean late = System.currentTimeMillis() > end;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) { // a reply not come yet leaves a list or field empty
                if (late) {
                    throw notYet;
                }
            }
            if (late) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the replies the app's screens asked for have come in (OkGo runs and queues no call, the main looper
     *  is idle), so that none lands over what a later one showed: the Me tab's user info reply, landing after the next
     *  user's sign-in, would put the earlier user back as the app's user; a reload of the room's seats, landing after
     *  a later one, would put back on a seat a user who has left it since. */
    public static void repliesIn() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle(), 10000);
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The top dialog that shows over the current activity (a dialog of a screen below is covered until it closes). */
    private Dialog shown() {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            android.content.Context c = all.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (all.get(i).isShowing() && (c == current || current.isFinishing() || !(c instanceof Activity))) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The root that a person sees now: the top dialog if one shows, else the current activity. */
    public View screen() {
        Dialog d = shown();
        return d != null ? d.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The texts of the visible views, one a line, with their id names. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out, "");
        return out.toString();
    }

    private static void collect(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? safeName(v) : "";
            out.append(indent).append(id.isEmpty() ? "" : id + ": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, indent);
            }
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    /** Finds the visible view on screen whose text or id name is the given word. */
    public View find(String word) {
        return find(screen(), word);
    }

    private static View find(View v, String word) {
        return find(v, word, false, new int[] {1});
    }

    /**
     * As find; with onScreen, only a view of which a part shows on the 720 x 1280 screen (as a finger sees it);
     * place[0] counts the matches down to the one taken (1: the first, in the view tree's order).
     */
    private static View find(View v, String word, boolean onScreen, int[] place) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (((v instanceof TextView && word.contentEquals(((TextView) v).getText())) || (v.getId() > 0 && word.equals(safeName(v))))
                && (!onScreen || shows(v)) && --place[0] == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), word, onScreen, place);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public void click(String word) {
        click(word, 1);
    }

    /** A finger's tap on the place-th (1-based) of the shown views with that word, as a person picks one of several. */
    public void click(String word, int place) {
        View v = find(word);
        if (v == null) {
            throw new AssertionError("no view '" + word + "' on screen:\n" + texts(screen()));
        }
        View root = v.getRootView();
        // a finger taps the one it sees, where another view of that word lies off the screen (a pager's other page)
        tap(root, () -> {
            View seen = find(root, word, true, new int[] {place});
            return seen != null || place > 1 ? seen : find(root, word);
        });
    }

    private static boolean shows(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.intersect(0, 0, 720, 1280);
    }

    /**
     * A finger's tap on the view: its window is laid out at the window's size, and a touch (down, up) goes to the
     * window at the centre of the part of the view that shows; it lands on whatever view lies there. Fails when no
     * part of the view shows on the screen.
     */
    public static void tap(View v) {
        tap(v, () -> v);
    }

    /**
     * A finger's tap on the view that the look-up gives once the screen of the window holding the first view has
     * settled (a frame passed, the window laid out), as a person taps a row where it shows then: a list redrawn
     * before the touch (its rows bound anew) can't send it to another row. Nothing runs between look-up and touch.
     */
    public static void tap(View window, Supplier<View> view) {
        View root = window.getRootView();
        // a finger comes a frame or more after the screen shows: a window just shown has laid itself out
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        ViewGroup.LayoutParams p = root.getLayoutParams();
        root.measure(spec(p == null ? ViewGroup.LayoutParams.MATCH_PARENT : p.width, 720),
                spec(p == null ? ViewGroup.LayoutParams.MATCH_PARENT : p.height, 1280));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View v = view.get();
        android.graphics.Rect r = new android.graphics.Rect();
        if (v == null || !v.isShown() || !v.getGlobalVisibleRect(r) || !r.intersect(0, 0, 720, 1280)) {
            throw new AssertionError("'" + (v == null ? "the view" : v.getId() > 0 ? safeName(v) : v) + "' is not on the screen:\n" + texts(root));
        }
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text field '" + idName + "'");
        }
        ((TextView) v).setText(text);
        idle();
    }

    /** How many of the toasts shown so far the saved screens have named. */
    private int toastsNamed;

    /**
     * Writes the screen's texts, with a line `toast: WORDS` for each toast shown since the screen before (it floats over
     * the screen), and, where native graphics run, a PNG, to target/screens/NAME.*.
     */
    public void save(String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = screen();
        String text = current.getClass().getSimpleName() + (shown() != null ? " + " + shown().getClass().getSimpleName() : "")
                + "\n" + texts(root);
        // a toast shows the words it was made with, or the texts of a view of its own (utilcode's ToastUtils)
        List<android.widget.Toast> toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        java.lang.reflect.Field words = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
        words.setAccessible(true);
        for (android.widget.Toast t : toasts.subList(toastsNamed, toasts.size())) {
            text += "toast: " + (t.getView() != null ? texts(t.getView()).replaceAll("(?m)^\\w+: ", "").trim() : words.get(shadowOf(t))) + "\n";
        }
        toastsNamed = toasts.size();
        try (FileOutputStream f = new FileOutputStream(new File(dir, name + ".txt"))) {
            f.write(text.getBytes("UTF-8"));
        }
        System.out.println("== " + name + ": " + text);
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream f = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }

    /** The window's visible height becomes what the soft keyboard leaves (1280 px closed, 700 px open). */
    public static void keyboard(SoftKeyBoardListener keys, int visibleHeight) {
        View window = keys.decorView;
        keys.decorView = new View(window.getContext()) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect r) {
                r.set(0, 0, 720, visibleHeight);
            }

            @Override
            public ViewTreeObserver getViewTreeObserver() {
                return window.getViewTreeObserver();
            }
        };
        keys.globalLayoutListener.onGlobalLayout();
    }
}
