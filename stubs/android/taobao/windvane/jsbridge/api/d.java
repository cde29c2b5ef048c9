// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.jsbridge.api;

/** An API that reports through success/failure callbacks; nothing is read from it. */
public class d {
}
