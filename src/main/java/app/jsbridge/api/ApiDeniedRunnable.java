/*
 * When run, answers a JS API call by building a WVResult whose msg is NO_PERMISSION and handing it
 * to the callback context's a method.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.l;

public class ApiDeniedRunnable implements Runnable {
    public final WVCallBackContext context;

    public ApiDeniedRunnable(l api, WVCallBackContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        WVResult result = new WVResult();
        result.a("msg", "NO_PERMISSION");
        context.a(result);
    }
}
