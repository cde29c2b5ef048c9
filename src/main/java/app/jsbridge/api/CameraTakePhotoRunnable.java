/*
 * When run, first calls g_2.a with the api and true. Only then does it invoke the api's a method
 * with the stored callback context and parameter string.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.api.g_2;

public class CameraTakePhotoRunnable implements Runnable {
    public final WVCallBackContext context;
    public final g_2 api;
    public final String params;

    public CameraTakePhotoRunnable(g_2 api, WVCallBackContext context, String params) {
        this.api = api;
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        g_2.a(api, true);
        api.a(context, params);
    }
}
