// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.c;

/** The TLS socket helper a handshake listener is made for; nothing is read from it. */
public class a_2 {
}
