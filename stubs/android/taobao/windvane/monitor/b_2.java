// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, writing reports to the log.
package android.taobao.windvane.monitor;

import android.taobao.windvane.util.TaoLog;

/** Monitor of bridge calls; c is the one in use. */
public class b_2 {
    public static final b_2 c = new b_2();

    /** Outcome of a bridge call: object, method, page url and result tag. */
    public void a(String objectName, String methodName, String url, String result) {
        TaoLog.a("WVMonitor", result + " " + objectName + "." + methodName + " on " + url);
    }

    /** A page-level report: the page url and a detail. */
    public void a(String url, String detail) {
        TaoLog.a("WVMonitor", url + ": " + detail);
    }
}
