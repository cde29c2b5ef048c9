// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, answering the calls it cannot serve.
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * The camera API: a call shows a choice (take a photo / pick one) whose buttons carry the tags
 * of b(g_2). No camera or gallery is served here, so either choice answers the call as failed.
 */
public class g_2 {
    private static final String[] CHOICE_TAGS = {"camera", "album"};

    /** The choice shown for the current call. */
    public static class Chooser {
        /** Closes the choice (nothing is drawn here). */
        public void b() {
        }
    }

    private final Chooser chooser = new Chooser();
    private WVCallBackContext callback;
    private boolean taking;

    public static Chooser a(g_2 api) {
        return api.chooser;
    }

    public static String[] b(g_2 api) {
        return CHOICE_TAGS;
    }

    /** Take a photo was chosen. */
    public static void c(g_2 api) {
        api.finish();
    }

    /** Pick a photo was chosen. */
    public static void d(g_2 api) {
        api.finish();
    }

    /** The context of the current call. */
    public static WVCallBackContext e(g_2 api) {
        return api.callback;
    }

    /** Marks a photo call as running. */
    public static void a(g_2 api, boolean taking) {
        api.taking = taking;
    }

    /** Starts a photo call: shows the choice. */
    public void a(WVCallBackContext callback, String params) {
        this.callback = callback;
    }

    private void finish() {
        taking = false;
        if (callback != null) {
            l.notSupported(callback);
        }
    }
}
