// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.jsbridge;

/** Told that an API call failed, with its data. */
public interface IJsApiFailedCallBack {
    void a(String data);
}
