/*
 * When run, passes the stored api, parameter string and callback context to the three-argument
 * static l.a. They are passed in the same order the constructor takes them.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.l;

public class InvokeApiWithParamsRunnable implements Runnable {
    public final l api;
    public final WVCallBackContext context;
    public final String params;

    public InvokeApiWithParamsRunnable(l api, String params, WVCallBackContext context) {
        this.api = api;
        this.params = params;
        this.context = context;
    }

    @Override
    public void run() {
        l.a(api, this.params, this.context);
    }
}
