/*
 * Sends an HTTP request for the stored URL when run. It wraps the URL in a d request and hands it,
 * with the stored callback, to a new HttpConnector. Any exception thrown along the way is
 * swallowed.
 */
package app.connect;

import android.taobao.windvane.connect.HttpConnector;
import android.taobao.windvane.connect.a_2;
import android.taobao.windvane.connect.c_2;
import android.taobao.windvane.connect.d;

public class ConnectTask implements Runnable {
    public final String url;
    public final c_2 callback;

    public ConnectTask(a_2 connector, String url, c_2 callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            d request = new d(url);
            HttpConnector connector = new HttpConnector();
            connector.a(request, callback);
        } catch (Exception ignored) {
        }
    }
}
