/*
 * When run, reports a failure to the monitor b_2.c. It passes two values read from the callback
 * context, the URL obtained from that context, and the status string HY_FAILED.
 */
package app.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.monitor.b_2;

public class FailureReporter implements Runnable {
    public final WVCallBackContext context;

    public FailureReporter(WVCallBackContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        b_2.c.a(
                WVCallBackContext.b(context),
                WVCallBackContext.c(context),
                WVCallBackContext.a(context).getUrl(),
                "HY_FAILED"
        );
    }
}
