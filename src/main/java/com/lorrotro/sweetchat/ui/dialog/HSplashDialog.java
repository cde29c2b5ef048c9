/*
 * Shows a non-cancellable consent dialog that loads a prompt page in a web view with Java bridges,
 * and lets the user accept or decline. Accepting stores IS_FIRST_COMING as false, enables the push
 * SDK's privacy policy strategy, calls the caller's onClickOK and closes. Declining closes and
 * calls onClickCancel. Links tapped in the page are routed by shouldOverrideUrlLoading: non-web
 * schemes go to other apps, pages on other hosts open in an external browser, and pages on the
 * prompt page host stay in the web view.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.webview.JSCallBack;
import com.igexin.sdk.PushManager;

public class HSplashDialog extends BaseDialog {
    @Bind(R.id.webview)
    public WebView webview;
    @Bind(R.id.tv_canceltext)
    public TextView tvCanceltext;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.tv_oktext)
    public TextView tvOktext;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;
    public View contentView;
    /**
     * Bridge object that initWebView registers under every JavaScript interface name; it is built
     * with the activity and the string "110".
     */
    public JSCallBack jsCallBack;

    public HSplashDialog(@NonNull BaseActivity baseActivity, final DialogOKCallBack callback) {
        super(baseActivity);
        contentView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_splash_1, null);
        // Binding must happen before the listeners and web view setup, which all use bound fields.
        ButterKnife.bind(this, contentView);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the caller.
                dismiss();
                callback.onClickCancel();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the callback, so it already reads false when
                // onClickOK runs.
                SharedPreferencesUtils.putBoolean(activity, "IS_FIRST_COMING", false);
                PushManager.getInstance().setPrivacyPolicyStrategy(activity, true);
                callback.onClickOK();
                dismiss();
            }
        });
        // Created before initWebView, which registers this object with the web view.
        jsCallBack = new JSCallBack(activity, "110");
        initWebView();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logLong("url=====" + url);
                // A web URL ending in ".apk" returns false, leaving the load to the web view
                // instead of launching another app.
                if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                    return false;
                }
                // 如果不是http开头说明调用的是第三方应用
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component keeps the intent implicit, so the system picks a
                        // handler that accepts browsable links.
                        intent.setComponent(null);
                        activity.launchActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }
                // 其他站点的页面交给外部浏览器打开
                if (!isPromptPageHost(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        activity.launchActivity(intent);
                    } catch (Exception e) {
                        LogUtil.logLong("open url failed: " + url);
                    }
                    // Returns true whether or not the external launch worked, so the web view
                    // stays on its current page.
                    return true;
                }
                view.loadUrl(url);
                return false;
            }
        });
        webview.loadUrl(InterfaceAddress.authPromptPageUrl);
    }

    /**
     * Hosts are compared case-insensitively and the scheme is ignored, so "HOST" over http matches
     * "host" over https. A URL with no host, such as a relative one, returns false and is opened
     * externally.
     */
    private static boolean isPromptPageHost(String url) {
        String host = Uri.parse(url).getHost();
        String pageHost = Uri.parse(InterfaceAddress.authPromptPageUrl).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    public final void initWebView() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings settings = webview.getSettings();
        // LOAD_NO_CACHE makes the prompt page load from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        settings.setJavaScriptEnabled(true); // 设置支持JS
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // 32 * 1024 * 1024 is 33,554,432 bytes.
        settings.setAppCacheMaxSize(32 * 1024 * 1024);  // 设置缓存大小
        String appCachePath = webview.getContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        // The same bridge object is registered under eleven names, and page script can reach its
        // methods through any of them.
        webview.addJavascriptInterface(jsCallBack, "GetWowoID");
        webview.addJavascriptInterface(jsCallBack, "GetUserID");
        webview.addJavascriptInterface(jsCallBack, "ShowUserInfoDialog");
        webview.addJavascriptInterface(jsCallBack, "Finish");
        webview.addJavascriptInterface(jsCallBack, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jsCallBack, "UpdateApp");
        webview.addJavascriptInterface(jsCallBack, "InvitationUser");
        webview.addJavascriptInterface(jsCallBack, "SetSystemBarColor");
        webview.addJavascriptInterface(jsCallBack, "ShareActive");
        webview.addJavascriptInterface(jsCallBack, "JumpPay");
        webview.addJavascriptInterface(jsCallBack, "JumpUrl");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, the content view and cancel flags set below are skipped.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        // Repeated after showing because onCreate skips its cancel settings when the activity has
        // no window.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        // Full width with height wrapped to the content, entering with the scale animation style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initCallback() {

    }
}
