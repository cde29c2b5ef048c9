// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, answering calls it has no API for.
package android.taobao.windvane.jsbridge;

/** Runs bridge calls against the registered APIs; this stand-in has none registered. */
public class WVJsBridge {
    /** Runs the call with its parameters: with no API to take it, the call is answered as failed. */
    public static void a(WVJsBridge bridge, h_2 call, String params) {
        WVResult result = new WVResult();
        result.a("msg", "NO_HANDLER");
        call.context.a(result);
    }
}
