// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.jsbridge.api;

/** An API run on a timer; a() is its timer's end. */
public class a_2 {
    /** Ends the timed work; this stand-in starts none, so there is nothing to end. */
    public void a() {
    }
}
