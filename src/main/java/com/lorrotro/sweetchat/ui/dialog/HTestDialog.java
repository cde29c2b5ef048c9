/*
 * A full-screen dialog that cannot be cancelled, built on BaseDialog. Its body is whatever view
 * the caller puts in contentView before onCreate runs. show then applies centered gravity, a scale
 * animation style and a match-parent size.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HTestDialog extends BaseDialog {
    @Bind(R.id.webview)
    public WebView webview;
    @Bind(R.id.ll_all)
    public LinearLayout llAll;
    public View contentView;


    protected HTestDialog() {
        super(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, setup stops here and the dialog gets neither content nor
        // its cancel settings.
        if (null == activity.getWindow()) {
            return;
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(contentView);

    }


    @Override
    public void initCallback() {
    }

    @Override
    public void show() {
        super.show();
        // Cancelability is set again, and the window's gravity, animation and size are applied
        // only after super.show has run.
        setCancelable(false);
        Window setWindow = getWindow();
        setWindow.setGravity(Gravity.CENTER);//中间位置
        setWindow.setWindowAnimations(R.style.dialog_scale_anim);
        setWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
