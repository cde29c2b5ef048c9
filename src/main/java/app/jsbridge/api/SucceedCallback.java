/*
 * Implements the JS API succeeded-callback interface for use with a d instance; its a method takes
 * a data string.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.IJsApiSucceedCallBack;
import android.taobao.windvane.jsbridge.api.d;

public class SucceedCallback implements IJsApiSucceedCallBack {
    public SucceedCallback(d api) {
    }

    @Override
    public void a(String data) {
    }
}
