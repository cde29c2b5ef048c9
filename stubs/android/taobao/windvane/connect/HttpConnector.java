// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, fetching with HttpURLConnection.
package android.taobao.windvane.connect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector {
    /** Fetches the request's url (GET) on the calling thread and reports status and body. */
    public void a(d request, c_2 callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            callback.a(status, body.toByteArray());
        } catch (Exception e) {
            callback.a(-1, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
