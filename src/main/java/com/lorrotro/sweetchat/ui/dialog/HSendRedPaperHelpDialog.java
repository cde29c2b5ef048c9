/*
 * Shows a fixed-size centered dialog whose web view loads the page at InterfaceAddress.redFontUrl,
 * with a back button that closes it. onCreate inflates the layout and calls initViews, and show
 * sizes and animates the window after the base show.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;

public class HSendRedPaperHelpDialog extends BaseDialog {
    public HSendRedPaperHelpDialog(@NonNull BaseActivity context) {
        super(context);
    }

    /**
     * Expects the inflated help layout; it looks up the back button and the web view by id and
     * starts the page load.
     */
    public final void initViews(View rootView) {
        ImageView iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        WebView wvInfo = (WebView) rootView.findViewById(R.id.wv_info);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wvInfo.loadUrl(InterfaceAddress.redFontUrl);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window the dialog gets no content view and no listeners.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_send_red_paper_help, null);
        setContentView(rootView);
        initViews(rootView);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void show() {
        super.show();
        // Skips all window changes while the activity is finishing.
        if (!activity.isFinishing()) {
            try {
                Window w = getWindow();
                if (w != null) {
                    LayoutParams lp = w.getAttributes();
                    // Zero dim leaves the screen behind the dialog undarkened.
                    lp.dimAmount = 0;
                    w.setGravity(Gravity.CENTER);
                    w.setWindowAnimations(R.style.dialog_scale_anim);
                    // SizeUtils converts the fixed 332 by 290 dp size into pixels for the current
                    // screen density.
                    w.setLayout(SizeUtils.dp2px(332),
                            SizeUtils.dp2px(290));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
