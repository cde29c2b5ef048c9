// Stand-in for the Getui push SDK: no push server is reachable here, so nothing arrives by push.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push connection service; it has no server to connect to, so it stays idle. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
