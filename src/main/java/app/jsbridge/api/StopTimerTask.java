/*
 * A timer task that calls the a_2 api's a method each time the Timer fires it.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.api.a_2;

import java.util.TimerTask;

public class StopTimerTask extends TimerTask {
    public final a_2 api;

    public StopTimerTask(a_2 api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.a();
    }
}
