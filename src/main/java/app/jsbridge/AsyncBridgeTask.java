/*
 * Runs a WindVane JS bridge call off the calling thread. doInBackground delegates to
 * runInBackground, which passes the bridge, callback and parameter string to the bridge's static a
 * method and returns null.
 */
package app.jsbridge;

import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.h_2;

public class AsyncBridgeTask extends AsyncTask {
    public final h_2 callback;
    public final String params;
    public final WVJsBridge bridge;

    public AsyncBridgeTask(WVJsBridge bridge, h_2 callback, String params) {
        this.bridge = bridge;
        this.callback = callback;
        this.params = params;
    }

    public Void runInBackground() {
        WVJsBridge.a(bridge, callback, params);
        return null;
    }

    @Override
    public Object doInBackground(Object[] args) {
        // The task arguments are not read; everything the call needs was captured by the
        // constructor.
        return runInBackground();
    }
}
