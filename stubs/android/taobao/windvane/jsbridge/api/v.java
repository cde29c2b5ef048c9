// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, answering the calls it cannot serve.
package android.taobao.windvane.jsbridge.api;

import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/** A device API with a main-thread handler for its delayed work. */
public class v {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler a(v api) {
        return api.handler;
    }

    /** Runs the call with its params: the device feature is not served here, so it is answered as failed. */
    public void b(WVCallBackContext callback, String params) {
        l.notSupported(callback);
    }
}
