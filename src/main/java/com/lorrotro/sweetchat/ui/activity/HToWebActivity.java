/*
 * Shows a web page in a WebView and connects it to the rest of the app. Intent extras supply the
 * address, the title and an action. initView registers one JSCallBack object under many script
 * names and loads the address. Its WebViewClient keeps same-site links in the WebView, passes .apk
 * links to a downloader and sends all other links to outside apps. Event-bus subscribers push data
 * back into the page through javascript: URLs. File pickers opened by the page share request code
 * 10000 between openImageChooser, onActivityResult and handleFileChooserResult.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseSwipeActivity;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.RefreshWebDimonEvent;
import com.lorrotro.sweetchat.event.RoomNewMsgEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.SetTitleBarColorEvent;
import com.lorrotro.sweetchat.event.SetTitleBarImgEvent;
import com.lorrotro.sweetchat.event.ShowUserInfoDialogEvnet;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.ShowRoomUserEvent;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.dialog.RoomUserDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DownApkUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.webview.JSCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 链接到WEBVIEW
 */

public class HToWebActivity extends BaseSwipeActivity {

    /**
     * The generated binder fills these bound views when ButterKnife.bind runs and sets them to
     * null on unbind, so they can be used only between those calls.
     */
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.webview)
    public WebView webview;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_toprl)
    public RelativeLayout rlToprl;
    @Bind(R.id.ll_top_banner)
    public LinearLayout llTopBanner;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.ll_bottom_banner)
    public LinearLayout llBottomBanner;
    @Bind(R.id.tv_reload)
    public TextView tvReload;
    @Bind(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * Set from intent extras in initParam. url is the first page loaded and also the reference
     * site that isGivenPageSite compares each link against.
     */
    public String url = "";
    public String title = "";
    public boolean needTitle = true;
    /**
     * When action equals "game", the JsCallBack, new-message and face handlers forward data to the
     * page, same-host permission requests are granted and OPEN_GAME is stored. A null action from
     * the intent simply fails these equals checks.
     */
    public String action = "";
    public DownApkUtil apkDownloader;
    public JSCallBack jsCallBack;
    @Bind(R.id.v_title_bar)
    public View vTitleBar;
    @Bind(R.id.v_title)
    public View vTitle;

    /**
     * Pending answers to the page's file pickers. The openFileChooser overloads set fileCallback
     * and onShowFileChooser sets filePathCallback. Each is nulled once answered, so the page gets
     * at most one reply per request.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallback;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowRoomUserEvent(ShowRoomUserEvent event) {
        if (event != null) {
            try {
                // Any exception from building or showing the dialog is printed rather than
                // propagated, so a bad event cannot crash the subscriber.
                new RoomUserDialog(HToWebActivity.this, event.getWowo_id(), event.getMicnum(), event.getRoom_id(), 10).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent event) {
        LogUtil.log("test", "ToWebView接收到关闭事件");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowUserInfoDialogEvnet(ShowUserInfoDialogEvnet evnet) {
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", evnet.getWowoid());
        launchActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshWebDimonEvent(RefreshWebDimonEvent event) {
        // Unlike the handlers below, this runs whatever the action is, so the loaded page is
        // expected to define RechargeCallback.
        webview.loadUrl("javascript:RechargeCallback()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsCallBackEvent(JsCallBackEvent event) {
        try {
            if (event != null) {
                if ("game".equals(action))
                    webview.loadUrl("javascript:JsCallBack(" + event.getData() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomNewMsgEvent(RoomNewMsgEvent event) {
        LogUtil.log("xxx", "接收到新消息推送");
        if (event != null) {
            try {
                if ("game".equals(action)) {
                    UserModel userModel = event.getUserModel();
                    JsModel jsModel = new JsModel();
                    // Tags the payload with type "5" together with the sender's icon and accid;
                    // the page receives the whole JSON object as the argument to JsCallBack.
                    jsModel.setType("5");
                    jsModel.setIcon_url(userModel.getIcon_url());
                    jsModel.setYunxin_accid(userModel.getYunxin_accid());
                    String json = BaseJson.toJson(jsModel);
                    webview.loadUrl("javascript:JsCallBack(" + json + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        try {
            if (event != null) {
                // An event without a face model is ignored; otherwise a type "1" JsModel carrying
                // it is sent to the page.
                if ("game".equals(action))
                    if (event.getFaceModel() != null) {
                        JsModel jsModel = new JsModel();
                        jsModel.setType("1");
                        jsModel.setFaceModel(event.getFaceModel());
                        String json = BaseJson.toJson(jsModel);
                        webview.loadUrl("javascript:JsCallBack(" + json + ")");
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetTitleBarColorEvent(final SetTitleBarColorEvent event) {
        LogUtil.log("test_img", "更换沉浸式颜色");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Color.parseColor accepts strings such as "#FF0000"; an unknown value throws
                    // and is caught below, leaving the old color in place.
                    vTitleBar.setBackgroundColor(Color.parseColor(event.getImg_name()));
                    // ImmersionBar is set up again after the background change so the status bar
                    // padding stays tied to vTitle.
                    ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(vTitle).init();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetTitleBarImgEvent(final SetTitleBarImgEvent event) {
        LogUtil.log("test_img", "更换沉浸式图片");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Class drawable = R.drawable.class;
                    // Looks up a drawable id by field name through reflection. A name with no
                    // matching R.drawable field throws NoSuchFieldException, which the catch block
                    // prints.
                    Field f = drawable.getField(event.getImg_name());
                    // The field is static, so getInt ignores the object argument and returns the
                    // resource id.
                    int img = f.getInt(f.getName());
                    vTitleBar.setBackgroundResource(img);
                    ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(vTitle).init();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10000 is the request code openImageChooser uses. The multi-URI callback takes priority;
        // the single-URI callback gets null when the picker was cancelled or returned no intent.
        if (requestCode == 10000) {
            if (fileCallback == null && filePathCallback == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else {
            // Any other request code settles a still-pending chooser with null so the page does
            // not wait forever. Only one of the two callbacks is cleared per call, checking
            // fileCallback first.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed and nulled before super.onDestroy. After this, handlers that
        // touch webview would fail, but their try blocks catch the exception.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        // Resets the flag that initView set to "1" when a game page was opened.
        if ("game".equals(action))
            SharedPreferencesUtils.putString(mContext, "OPEN_GAME", "0");
        super.onDestroy();

        EventUtil.unregister(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the activity closes only when no earlier page is
        // left. Returning true stops the default back handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) webview.goBack(); //返回上一页面
            else finish();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    public final void showWebView() {
        // Switches from the error panel to the page; showLoadError performs the reverse.
        llNoData.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }

    @Override
    public void initParam() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Defaults to true, so the top bar stays visible unless the caller passes
        // need_title=false.
        needTitle = getIntent().getBooleanExtra("need_title", true);
        action = getIntent().getStringExtra("action");
        LogUtils.e("eeee", "URL====" + url);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {
        tvTitle.setText(title);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initListener() {
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload restores the WebView before reloading, because showLoadError hid it.
                showWebView();
                webview.reload();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Binding follows setContentView so the binder finds the views in the inflated layout.
        setContentView(R.layout.activity_toweb);
        ButterKnife.bind(this);

        // Registers this activity for the @Subscribe handlers; onDestroy unregisters it.
        EventUtil.register(this);

        // Makes vTitleBar exactly as tall as the status bar so it fills the area ImmersionBar
        // leaves uncovered.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
        vTitleBar.setLayoutParams(lp);
        vTitleBar.setBackgroundResource(R.color.white);
        ImmersionBar.with(mContext).fitsSystemWindows(false).
                statusBarDarkFont(
                        true, 0.2f).
                statusBarView(vTitle).
                init();

        showWebView();

        if (!needTitle) {
            rlTop.setVisibility(View.GONE);
        }

        // jsCallBack must exist before configureWebSettings, because that method registers this
        // object with the WebView.
        jsCallBack = new JSCallBack(mContext, mUser.getWowo_id());
        configureWebSettings();

        // The loading dialog is closed by onPageFinished or by showLoadError, whichever comes
        // first.
        showLoadingDialog();

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the callback and returns true, which tells the WebView the activity will
                // answer it later through handleFileChooserResult.
                HToWebActivity.this.filePathCallback = filePathCallback;
                openImageChooser();
                return true;
            }

            // These overloads are not annotated with @Override; they all feed the single-URI
            // fileCallback, which onActivityResult answers.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                try {
                    // Grants every requested resource only for the "game" action and only when the
                    // requesting origin has the same host as the page the activity was given.
                    // Anything else, including parse failures, goes to the default handler, which
                    // denies the request.
                    String gameHost = Uri.parse(url).getHost();
                    if ("game".equals(action) && gameHost != null && gameHost.equals(request.getOrigin().getHost())) {
                        request.grant(request.getResources());
                    } else {
                        super.onPermissionRequest(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    super.onPermissionRequest(request);

                }
            }


        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showLoadError(errorCode);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the error panel, so a broken image or script
                // inside a working page is ignored.
                if (request.isForMainFrame()) {
                    showLoadError(error.getErrorCode());
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.print("url=====" + url);
                //apk下载
                if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                    apkDownloader = new DownApkUtil(mContext,
                            mContext.getStrRes(R.string.xiazai),
                            mContext.getStrRes(R.string.xiazaiyingyong_a26168c0b39793e32e8f6523809d7a84), "", url, "none");
                    apkDownloader.showUpdate();
                    return false;
                } else if (isGivenPageSite(url, HToWebActivity.this.url)) {
                    view.loadUrl(url);
                    return false;
                } else {
                    // other sites' pages and other apps' links open outside, away from the bridges
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        //防止未找到可处理的程序(提高程序稳健性)
                    }
                    // Returning true cancels navigation in the WebView whether or not an outside
                    // app accepted the intent.
                    return true;
                }
            }
        });


        webview.loadUrl(url);


        if ("game".equals(action))
            SharedPreferencesUtils.putString(mContext, "OPEN_GAME", "1");
    }

    /** True when the link is on the site (scheme, host and port) of the page this screen was given. */
    public static boolean isGivenPageSite(String link, String page) {
        Uri to = Uri.parse(link);
        Uri from = Uri.parse(page);
        return to.getHost() != null && to.getHost().equalsIgnoreCase(from.getHost())
                && to.getScheme().equalsIgnoreCase(from.getScheme()) && to.getPort() == from.getPort();
    }

    public final void configureWebSettings() {

        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = webview.getSettings();
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //最大缓存空间
        webSettings.setAppCacheMaxSize(32 * 1024 * 1024);
        //设置缓存路径
        webSettings.setAppCachePath(webview.getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        //注入JS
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

    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // With multiple selection allowed, the result may arrive as ClipData instead of a single
        // data URI, which handleFileChooserResult handles.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Request code 10000 must match the checks in onActivityResult and
        // handleFileChooserResult.
        startActivityForResult(
                Intent.createChooser(intent, "Image Chooser"), 10000);


    }

    public final void showLoadError(int errorCode) {
        try {
            // The toast text ends with the numeric WebView error code. The catch still closes the
            // loading dialog if showing the panel fails.
            showToast(mContext.getStrRes(R.string.yemianjiazaicuowuqin_46093521dd994cd4cff5153417c91f47) + errorCode);
            closeLoadingDialog();
            llNoData.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Uris stays null, and the page gets null, when the pick was cancelled or returned no
        // intent.
        if (requestCode != 10000 || filePathCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Builds one entry per ClipData item, in picking order, for example three entries for
            // three chosen images.
            if (clipData != null) {
                uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    uris[i] = item.getUri();
                }
            }
            // When the intent also has a single data string, it replaces the ClipData list, so the
            // page then receives a one-element array.
            if (dataString != null) {
                uris = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is nulled after it is answered, so a later result cannot reach the same
        // page request twice.
        filePathCallback.onReceiveValue(uris);
        filePathCallback = null;
    }

}
