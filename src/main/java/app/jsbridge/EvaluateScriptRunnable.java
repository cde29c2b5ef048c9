/*
 * Holds a web view and a script so that a later run passes the script to the view's a method.
 */
package app.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

public final class EvaluateScriptRunnable implements Runnable {
    public final IWVWebView view;
    public final String script;

    public EvaluateScriptRunnable(IWVWebView view, String script) {
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        view.a(script);
    }
}
