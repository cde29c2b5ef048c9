/*
 * When run, reports a success to the monitor b_2.c. It passes two values read from the callback
 * context, the URL obtained from that context, and the status string HY_SUCCESS.
 */
package app.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.monitor.b_2;

public class SuccessReporter implements Runnable {
    public final WVCallBackContext context;

    public SuccessReporter(WVCallBackContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        b_2.c.a(
                WVCallBackContext.b(context),
                WVCallBackContext.c(context),
                WVCallBackContext.a(context).getUrl(),
                "HY_SUCCESS"
        );
    }
}
