// Stand-in for WindVane (Taobao hybrid web container), kept under the scrambled names its glue
// code in app.* uses. Plain: only the members that code calls, answering the page by running a script in its web view.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONObject;

/**
 * One bridge call from a page: the web view it came from, the object and method called and the
 * page's callback token. The answer is handed back as window.WindVane.onSuccess/onFailure(token,
 * result) run in the page (this stand-in's own form).
 */
public class WVCallBackContext {
    private final IWVWebView webView;
    private final String objectName;
    private final String methodName;
    private final String token;

    public WVCallBackContext(IWVWebView webView, String objectName, String methodName, String token) {
        this.webView = webView;
        this.objectName = objectName;
        this.methodName = methodName;
        this.token = token;
    }

    public static IWVWebView a(WVCallBackContext context) {
        return context.webView;
    }

    public static String b(WVCallBackContext context) {
        return context.objectName;
    }

    public static String c(WVCallBackContext context) {
        return context.methodName;
    }

    /** Answers the call as failed. */
    public void a(WVResult result) {
        answer("onFailure", result);
    }

    /** Answers the call as done. */
    public void b(WVResult result) {
        answer("onSuccess", result);
    }

    private void answer(String outcome, WVResult result) {
        webView.a("window.WindVane&&window.WindVane." + outcome + "(" + JSONObject.quote(token) + ","
                + result.toJsonString() + ");");
    }
}
