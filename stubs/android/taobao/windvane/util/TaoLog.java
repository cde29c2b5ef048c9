// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, writing to the Android log.
package android.taobao.windvane.util;

import android.util.Log;

public class TaoLog {
    /** Debug line. */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Error line. */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
