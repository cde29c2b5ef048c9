// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a bridge call: key/value pairs sent back to the page as JSON. */
public class WVResult {
    private final JSONObject data = new JSONObject();

    public void a(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
            // only a null key fails, and then there is nothing to add
        }
    }

    /** The pairs as JSON text. */
    public String toJsonString() {
        return data.toString();
    }
}
