/*
 * When run, builds a WVResult whose msg is the lowercase "no permission", unlike the NO_PERMISSION
 * used by the sibling runnables. It then hands that result to the context's a method.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.v;

public class NoPermissionRunnable implements Runnable {
    public final WVCallBackContext context;

    public NoPermissionRunnable(v api, WVCallBackContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        WVResult result = new WVResult();
        result.a("msg", "no permission");
        context.a(result);
    }
}
