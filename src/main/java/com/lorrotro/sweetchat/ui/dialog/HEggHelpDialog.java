/*
 * Shows a help web page in a bottom dialog of fixed height. onCreateView sets up the window, keeps
 * the WebView in mWvWeb, configures it and loads the help page URL. onStart sizes the window, and
 * onDestroyView stops, detaches and destroys that same WebView and clears the field, so the page
 * is released along with the view.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;

/*
 * 描述：显示帮助网页的弹窗
 */
public class HEggHelpDialog extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside that span.
     */
    private WebView mWvWeb;

    /**
     * 取消
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);//点击弹窗外部可关闭
        // Features must be requested before the dialog gets its content, which is why this runs in
        // onCreateView.
        if (window != null) {
            //去掉dialog默认的标题栏
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A color of 0 is transparent, leaving the layout's own background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_egg_help, container, false);
        WebView wvWeb = view.findViewById(R.id.wv_web);
        mWvWeb = wvWeb;
        TextView tvBack = view.findViewById(R.id.tv_back);

        //返回关闭
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //布局初始化
        configureWebView(wvWeb);
        // A black backing shows while the page loads, instead of the WebView's default white.
        wvWeb.setBackgroundColor(Color.BLACK);
        // The settings are applied before loadUrl so they govern this load.
        wvWeb.loadUrl(InterfaceAddress.eggHelpPageUrl);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (mWvWeb != null) {
            // Stops any load still in progress before teardown.
            mWvWeb.stopLoading();
            // The WebView is taken out of its parent first, because a WebView has to be detached
            // from the view tree before destroy is called.
            ViewGroup parent = (ViewGroup) mWvWeb.getParent();
            if (parent != null) {
                parent.removeView(mWvWeb);
            }
            mWvWeb.destroy();
            // Clearing the field turns a second pass through this method into a no-op.
            mWvWeb = null;
        }
        super.onDestroyView();
    }

    /**
     * 开始执行
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            // 528 dp in pixels, e.g. 1584 px at a density of 3.
            params.height = SizeUtils.dp2px(528);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;//设置在底部
            //加载新的样式
            window.setAttributes(params);
        }
    }

    /**
     * 网页初始化
     *
     * @param webView
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings websettings = webView.getSettings();
        // Every load goes to the network and bypasses the HTTP cache.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);
        websettings.setDatabaseEnabled(true);
        // 32 * 1024 * 1024 is 33,554,432 bytes, the limit for the application cache kept under the
        // app's cache directory set below.
        websettings.setAppCacheMaxSize(32 * 1024 * 1024);
        String appCachePath = webView.getContext().getCacheDir().getAbsolutePath();
        websettings.setAppCachePath(appCachePath);
        websettings.setAllowFileAccess(true); // 设置允许访问文件数据
        websettings.setAppCacheEnabled(true);
        websettings.setDefaultTextEncodingName("utf-8");
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setBlockNetworkImage(false); // 允许加载网络图片
    }
}
