// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, no behaviour of its own.
package android.taobao.windvane.webview;

/** The web view a bridge call came from. */
public interface IWVWebView {
    /** Runs the script in the page. */
    void a(String script);

    String getUrl();
}
