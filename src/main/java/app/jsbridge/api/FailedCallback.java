/*
 * Implements the JS API failed-callback interface for use with a d instance; its a method takes a
 * data string.
 */
package app.jsbridge.api;

import android.taobao.windvane.jsbridge.IJsApiFailedCallBack;
import android.taobao.windvane.jsbridge.api.d;

public class FailedCallback implements IJsApiFailedCallBack {
    public FailedCallback(d api) {
    }

    @Override
    public void a(String data) {
    }
}
