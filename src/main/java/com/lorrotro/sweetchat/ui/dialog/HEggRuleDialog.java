/*
 * Shows a full-screen dialog holding a web page and a close icon. The constructor inflates the
 * layout, binds the views, configures the WebView and starts loading the rule page before the
 * dialog is shown. onCreate then attaches the inflated view, and show stretches the window to fill
 * the screen. Every way of closing, whether the icon, an outside touch or the back key, ends in
 * dismiss, which tears down the WebView and unbinds the views, leaving the bound fields null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;

public class HEggRuleDialog extends BaseDialog {
    @Bind(R.id.wv_web)
    public WebView wvWeb;
    @Bind(R.id.iv_close)
    public ImageView ivClose;
    public View contentView;

    public HEggRuleDialog(@NonNull BaseActivity activity) {
        super(activity);
        // Inflated with no parent so it can be handed to setContentView in onCreate. The views are
        // bound from this view because the dialog window has no content yet.
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_egg_rule, null);
        ButterKnife.bind(this, contentView);
        initWebView();
        // Loading starts in the constructor, so the page may already be loaded by the time the
        // dialog appears.
        wvWeb.loadUrl(InterfaceAddress.eggRuleTipUrl);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check matters because ButterKnife.unbind below clears wvWeb, so a second
        // dismiss skips the teardown. The order is to stop loading, detach from the parent, then
        // destroy.
        if (wvWeb != null) {
            wvWeb.stopLoading();
            ((ViewGroup) wvWeb.getParent()).removeView(wvWeb);
            wvWeb.destroy();
        }
        ButterKnife.unbind(this);
    }

    public final void initWebView() {
        wvWeb.getSettings().setLoadWithOverviewMode(true);
        wvWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = wvWeb.getSettings();
        // No HTTP cache is used, so each load fetches the page again. DOM storage, database and
        // app cache stay enabled for the page's scripts.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        final String cacheDbPath = wvWeb.getContext().getCacheDir().getAbsolutePath();
        // 32 * 1024 * 1024 = 33,554,432 bytes, a 32 MB cap for the app cache, which is kept in the
        // context's cache directory.
        settings.setAppCacheMaxSize(32 * 1024 * 1024);
        settings.setAppCachePath(cacheDbPath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        wvWeb.getSettings().setUseWideViewPort(true);
        wvWeb.getSettings().setLoadWithOverviewMode(true);
        wvWeb.getSettings().setBlockNetworkImage(false);
    }


    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host window the dialog gets neither its content view nor its cancel settings.
        if (activity.getWindow() == null) {
            return;
        }
        // 点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        // 点击返回键，dialog消失
        setCancelable(true);
        // 设置dialog的view
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // 获得dialog窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置window长宽
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置window的重力
            lp.gravity = Gravity.CENTER;
            // Runs after super.show(). MATCH_PARENT in both directions with centre gravity makes
            // the dialog window fill the screen.
            window.setAttributes(lp);
        }
    }
}
