/*
 * When run, invokes the v api's b method with the stored callback context and parameter string, so
 * the call can be scheduled instead of made at once.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.v;

public class InvokeApiParamsRunnable implements Runnable {
    public final v api;
    public final WVCallBackContext context;
    public final String params;

    public InvokeApiParamsRunnable(v api, WVCallBackContext context, String params) {
        this.api = api;
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        api.b(context, params);
    }
}
