// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, answering the calls it cannot serve.
package android.taobao.windvane.jsbridge.api;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

/** The contacts API of the container: the context it reads contacts through. */
public class l {
    private final Context context;

    public l(Context context) {
        this.context = context;
    }

    public static Context a(l api) {
        return api.context;
    }

    /** Picks a contact: no picker is run here, so the call is answered as failed. */
    public static void a(l api, WVCallBackContext callback) {
        notSupported(callback);
    }

    /** Lists contacts: not served here, answered as failed. */
    public static void b(l api, WVCallBackContext callback) {
        notSupported(callback);
    }

    /** Adds a contact from the params: not served here, answered as failed. */
    public static void a(l api, String params, WVCallBackContext callback) {
        notSupported(callback);
    }

    static void notSupported(WVCallBackContext callback) {
        WVResult result = new WVResult();
        result.a("msg", "NOT_SUPPORTED");
        callback.a(result);
    }
}
