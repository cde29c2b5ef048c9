/*
 * When run, calls the two-argument static l.a with the stored api and callback context. It uses a
 * different overload from the three-argument params variant.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.l;

public class InvokeApiWithContextRunnable implements Runnable {
    public final l api;
    public final WVCallBackContext context;
    public final String params;

    public InvokeApiWithContextRunnable(l api, String params, WVCallBackContext context) {
        this.api = api;
        this.params = params;
        this.context = context;
    }

    @Override
    public void run() {
        l.a(api, this.context);
    }
}
