/*
 * When run, passes the stored api and callback context to the static l.b, so the call can be
 * queued on another thread.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.l;

public class InvokeApiContextRunnable implements Runnable {
    public final l api;
    public final WVCallBackContext context;

    public InvokeApiContextRunnable(l api, WVCallBackContext context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public void run() {
        l.b(api, this.context);
    }
}
