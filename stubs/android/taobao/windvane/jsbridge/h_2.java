// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.jsbridge;

/** A parsed bridge call waiting to be run: the context to answer it through. */
public class h_2 {
    final WVCallBackContext context;

    public h_2(WVCallBackContext context) {
        this.context = context;
    }
}
