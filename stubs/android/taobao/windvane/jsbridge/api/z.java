// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, answering the calls it cannot serve.
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;

/** A device API. */
public class z {
    /** Runs the call with its params: the device feature is not served here, so it is answered as failed. */
    public void d(WVCallBackContext callback, String params) {
        l.notSupported(callback);
    }
}
