/*
 * Shows a web page in a full-width bottom dialog 460 dp tall, with JavaScript bridge objects
 * installed on its WebView. onCreate inflates and binds the layout and registers for bus events.
 * initWebView then wires the reload button, Back key, settings, bridges and a WebViewClient before
 * loading url. The client keeps pages that HToWebActivity.isGivenPageSite matches inside the
 * dialog and hands .apk downloads and other links to an outside VIEW intent. Load errors swap the
 * WebView for the no-data panel, and reload swaps it back. dismiss destroys the WebView and
 * unregisters from the bus; bus events can close the dialog or open user screens.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.CloseRoomGameDialogEvent;
import com.lorrotro.sweetchat.event.RefreshWebDimonEvent;
import com.lorrotro.sweetchat.event.ShowUserInfoDialogEvnet;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.model.ShowRoomUserEvent;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.webview.JSCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGameDialog extends BaseDialog {

    @Bind(R.id.webview)
    WebView webview;


    /**
     * Bridge object registered under every JavaScript interface name in configureWebSettings. It
     * stays null when the activity has no user.
     */
    JSCallBack jsCallBack;

    /**
     * Start page loaded by initWebView, and the site that each later navigation is compared
     * against.
     */
    String url = "";

    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.tv_reload)
    TextView tvReload;

    /**
     * Only stores the url; nothing loads until onCreate runs initWebView.
     */
    public RoomGameDialog(@NonNull BaseActivity activity, String url) {
        super(activity);
        this.url = url;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_room_game, null);
        // Binding must come before initWebView, which uses webview, tvReload and llNoData; until
        // then these fields are null.
        ButterKnife.bind(this, mView);
        // Paired with unregister in dismiss. The subscriber methods below only receive events
        // between the two calls.
        EventUtil.register(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initWebView();
        setContentView(mView);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window dialogWindow = getWindow();
            // With no window or attributes, the dialog keeps its default size.
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp == null) {
                return;
            }
            // The size is applied on start, when the window exists. SizeUtils turns 460 dp into
            // device pixels, e.g. 1380 px at density 3.
            lp.height = SizeUtils.dp2px(460);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initCallback() {

    }

    private void initWebView() {
        try {
            // Reload first hides the error panel, so a failing reload is shown again by
            // showLoadError.
            tvReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWebContent();
                    webview.reload();
                }
            });
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts only on the key-up of Back, so one press triggers it once. Returning
                    // true consumes the key, so Back walks the page history first and closes the
                    // dialog only when there is none.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webview.canGoBack()) {
                            webview.goBack();
                        } else {
                            dismiss();
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Starts in the content state; the error panel appears only after a load error.
            showWebContent();
            UserModel safeUser = activity.getSafeUser();
            if (safeUser != null) {
                // The bridge needs the user's id, so it is built only when the activity has a
                // user.
                jsCallBack = new JSCallBack(activity, safeUser.getWowo_id(), "1");
            }
            // Must run after jsCallBack is assigned, because it registers that object as the
            // bridge.
            configureWebSettings();
            initView();
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);

                    // Clears the loading indicator when any page finishes; showLoadError clears it
                    // on failure.
                    dismissLoading();


                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    showLoadError(errorCode);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    LogUtil.logLong("url=====" + url);
                    if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                        try {
                            getDialogActivity(RoomGameDialog.this).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (HToWebActivity.isGivenPageSite(url, RoomGameDialog.this.url)) {
                        view.loadUrl(url);
                        return false;
                    } else {
                        // other sites' pages and other apps' links open outside, away from the bridges

                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

                            // If no app handles the link, the exception is caught and the tap does
                            // nothing; returning true keeps the WebView on its current page.
                            getDialogActivity(RoomGameDialog.this).startActivity(intent);
                        } catch (Exception e) {

                        }

                        return true;

                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Failures of subresources such as images are ignored; only a failed main page
                    // shows the error panel.
                    if (request.isForMainFrame()) {
                        showLoadError(error.getErrorCode());
                    }
                }
            });
            // The first load happens only after the client is set, so the client's callbacks cover
            // it.
            webview.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Cancel, Back, the close events and a direct call all end here. Nulling webview after
        // destroy means a second dismiss skips the destroy.
        super.dismiss();
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        EventUtil.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshWebDimonEvent(RefreshWebDimonEvent mEvent) {
        // Runs the page's global RechargeCallback function on the main thread whenever this event
        // is posted.
        webview.loadUrl("javascript:RechargeCallback()");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent mEvent) {
        LogUtil.logLongTagged("test", "ToWebView接收到关闭事件");

        // Closes the dialog when the chat room closes.
        dismiss();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeRoomGameDialogEvent(CloseRoomGameDialogEvent mEvent) {
        LogUtil.logLongTagged("test", "ToWebView接收到关闭事件");

        // Closes the dialog on request from elsewhere in the app.
        dismiss();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowUserInfoDialogEvnet(ShowUserInfoDialogEvnet mEvent) {

        // Opens the user page for the event's wowoid through the host activity.
        Intent intent = new Intent(activity, HUserPageActivity.class);
        intent.putExtra("wowoid", mEvent.getWowoid());
        activity.launchActivity(intent);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowRoomUserEvent(ShowRoomUserEvent mEvent) {
        if (mEvent != null) {
            try {
                // Shows the room user dialog for the event's user, mic number and room id. A
                // failure is only printed.
                new RoomUserDialog(getDialogActivity(RoomGameDialog.this), mEvent.getWowo_id(), mEvent.getMicnum(), mEvent.getRoom_id(), 10).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Content state: error panel hidden, WebView shown. showLoadError does the reverse.
     */
    private void showWebContent() {
        llNoData.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }


    private void showLoadError(int error) {
        try {
            // The toast shows the string resource followed by the numeric code, e.g. code -2 is
            // appended as "-2".
            showToast(activity.getStrRes(R.string.yemianjiazaicuowuqin_46093521dd994cd4cff5153417c91f47) + error);
            dismissLoading();
            llNoData.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * Static accessor for the dialog's activity, used from the anonymous client, where this refers
     * to the client.
     */
    private static BaseActivity getDialogActivity(RoomGameDialog roomGameDialog) {

        return roomGameDialog.activity;
    }


    private void configureWebSettings() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = webview.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        //设置webview可以使用js代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Every load goes to the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        String appCacPath = webview.getContext().getCacheDir().getAbsolutePath();
        // 32 * 1024 * 1024 = 33,554,432 bytes of app cache, stored in the app's cache directory.
        webSettings.setAppCacheMaxSize(32 * 1024 * 1024);
        webSettings.setAppCachePath(appCacPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        // The same jsCallBack is exposed under each of these names, so a page reaches it as
        // window.JumpActive, window.GetWowoID and so on. Which methods a name offers depends on
        // JSCallBack's annotated methods.
        webview.addJavascriptInterface(jsCallBack, "JumpActive");
        webview.addJavascriptInterface(jsCallBack, "GetWowoID");
        webview.addJavascriptInterface(jsCallBack, "GetUserID");
        webview.addJavascriptInterface(jsCallBack, "ShowUserInfoDialog");
        webview.addJavascriptInterface(jsCallBack, "Finish");

        webview.addJavascriptInterface(jsCallBack, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jsCallBack, "UpdateApp");
        webview.addJavascriptInterface(jsCallBack, "InvitationUser");

        webview.addJavascriptInterface(jsCallBack, "SetSystemBarColor");
        webview.addJavascriptInterface(jsCallBack, "SetSystemBarImg");
        webview.addJavascriptInterface(jsCallBack, "ShareActive");

        webview.addJavascriptInterface(jsCallBack, "JumpPay");
        webview.addJavascriptInterface(jsCallBack, "JumpUrl");
        webview.addJavascriptInterface(jsCallBack, "JumpRoom");
        webview.addJavascriptInterface(jsCallBack, "JumpActiveAndShare");
        webview.addJavascriptInterface(jsCallBack, "JumpZadan");
        webview.addJavascriptInterface(jsCallBack, "JsEvent");


    }


}
