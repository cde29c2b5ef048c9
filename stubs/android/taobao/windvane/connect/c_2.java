// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, plus the one hook HttpConnector reports to.
package android.taobao.windvane.connect;

/** Told the outcome of a fetch; the default ignores it. */
public class c_2 {
    /** statusCode is -1 (and body null) when no answer came. */
    public void a(int statusCode, byte[] body) {
    }
}
