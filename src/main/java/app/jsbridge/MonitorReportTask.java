/*
 * When run, sends the URL obtained from the callback context, together with the stored detail
 * string, to the monitor b_2.c through its two-argument a method.
 */
package app.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.monitor.b_2;

public class MonitorReportTask implements Runnable {
    public final WVCallBackContext context;
    public final String detail;

    public MonitorReportTask(WVCallBackContext context, String detail) {
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void run() {
        b_2.c.a(WVCallBackContext.a(context).getUrl(), detail);
    }
}
