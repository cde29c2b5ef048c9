package com.lorrotro.sweetchat;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import com.lorrotro.sweetchat.ui.activity.HSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app from its launcher activity with the backend stand-in, then
 * carries out the steps given in -Dsteps, separated by ';':
 * click:WORD (a finger's tap on the view with that text or id name, of several the first that shows; click:WORD#N the
 * N-th of those that show, in the view tree's order, as a seat or a picture of several sharing an id), type:ID=TEXT, next (follow the activity the app started),
 * back (the back key, down and up, to the window on top: a showing dialog takes it, else the screen; the app decides what
 * closes; when no screen of the app is left, it says so and stops), wait:MILLIS (let replies arrive and the app's clock run), code:ID (type the last SMS code the backend logged into the field),
 * swipe:WORD (a finger's flick from right to left across the view), pick:TEXT (tap the row with that text in the current screen's list; its result goes back to the screen that
 * started it, which shows again), gallery:N (N pictures in the phone's gallery).
 * A screen that closes itself on a step hands its result back to the screen under it, which shows again.
 * A screen that closes (by back, by itself, or on an event of the app) is paused, stopped and destroyed before the
 * next step, as the host closes it (AppDriver.idle), so it takes no more events of the app.
 * The host draws no web page: a page a WebView was given is reported loaded to its client, as a phone's would be.
 * After the start and each step it writes the screen to target/screens.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.start(HSplashActivity.class, null);
        AppDriver.waitUntil(() -> true, 0);
        Thread.sleep(1000);
        AppDriver.idle();
        int n = 0;
        app.save("screen" + n++);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            switch (kv[0]) {
                case "click":
                    // click:WORD#N: the N-th of the shown views with that word
                    int at = arg.matches(".*#\\d+") ? arg.lastIndexOf('#') : arg.length();
                    app.click(arg.substring(0, at), at < arg.length() ? Integer.parseInt(arg.substring(at + 1)) : 1);
                    break;
                case "type":
                    app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "code":
                    java.util.List<String> log = AppDriver.backend().logLines();
                    String code = null;
                    for (int i = log.size() - 1; i >= 0 && code == null; i--) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("SMS code for \\S+: (\\d+)").matcher(log.get(i));
                        code = m.find() ? m.group(1) : null;
                    }
                    if (code == null) {
                        throw new IllegalStateException("no SMS code in the backend log");
                    }
                    app.type(arg, code);
                    break;
                case "pick":
                    ListView list = (ListView) ((ViewGroup) app.current.findViewById(android.R.id.content)).getChildAt(0);
                    for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        if (arg.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                            // a person scrolls the list to the row and taps it
                            list.setSelection(i);
                            AppDriver.layout(app.screen());
                            app.click(arg);
                            // a list takes a finger's tap once the row has shown pressed for a moment
                            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
                            break;
                        }
                    }
                    break;
                case "back":
                    // the back key (down, then up) goes to the window on top, as the host sends it: a showing dialog, else
                    // the activity (its onKeyDown, onKeyUp, then onBackPressed as the app overrides them)
                    android.view.View top = app.screen();
                    long down = android.os.SystemClock.uptimeMillis();
                    top.dispatchKeyEvent(new android.view.KeyEvent(down, down, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
                    top.dispatchKeyEvent(new android.view.KeyEvent(down, down + 50, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
                    AppDriver.idle();
                    if (app.top() == null) {
                        System.out.println("== no screen of the app is left");
                        return;
                    }
                    break;
                case "next":
                    if (app.follow() == null) {
                        System.out.println("== no activity was started");
                    }
                    break;
                case "swipe":
                    // a finger flicks from right to left across the middle of the view (a pager's next page)
                    android.view.View view = app.find(arg);
                    android.graphics.Rect r = new android.graphics.Rect();
                    view.getGlobalVisibleRect(r);
                    long t = android.os.SystemClock.uptimeMillis();
                    for (int i = 0; i <= 5; i++) {
                        android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 10L, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                                : i == 5 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, r.right - r.width() / 5f - i * (r.width() * 3 / 5f) / 5f, r.exactCenterY(), 0);
                        view.getRootView().dispatchTouchEvent(e);
                        e.recycle();
                    }
                    app.frames(800);
                    break;
                case "gallery":
                    com.lorrotro.sweetchat.msg.ChatTest.Gallery.fill(Integer.parseInt(arg));
                    break;
                case "wait":
                    long end = System.currentTimeMillis() + Long.parseLong(arg);
                    while (System.currentTimeMillis() < end) {
                        // the app's clock moves with the wait, so animations and delayed posts run as on a phone
                        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                        Thread.sleep(20);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            pagesLoaded(app.current.getWindow().getDecorView());
            // a screen that finished on the step has closed (its result handed back): the one under it shows
            AppDriver.idle();
            if (app.top() != null) {
                app.current = app.top();
            }
            app.save("screen" + n++);
        }
    }

    private final java.util.Set<android.webkit.WebView> loaded = new java.util.HashSet<>();

    private void pagesLoaded(android.view.View v) {
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null
                && loaded.add((android.webkit.WebView) v)) {
            android.webkit.WebView web = (android.webkit.WebView) v;
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            AppDriver.idle();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pagesLoaded(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
