/*
 * When run, schedules message 1 on the handler from v.a, to be delivered 15000 ms later.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.api.v;

public class DelayedMessageRunnable implements Runnable {
    public final v api;

    public DelayedMessageRunnable(v api) {
        this.api = api;
    }

    @Override
    public void run() {
        v.a(api).sendEmptyMessageDelayed(1,15000L);
    }
}
