/*
 * When run, invokes the z api's d method with the stored callback context and parameter string, so
 * the call can be posted to another thread.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.z;

public class InvokeApiRunnable implements Runnable {
    public final z api;
    public final WVCallBackContext context;
    public final String params;

    public InvokeApiRunnable(z api, WVCallBackContext context, String params) {
        this.api = api;
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        api.d(context, params);
    }
}
