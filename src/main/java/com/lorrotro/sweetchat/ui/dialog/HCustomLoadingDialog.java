/*
 * Shows a loading AlertDialog built from view_custom_loading_dialog, with its tip text hidden at
 * first. The constructors inflate the view and find the tip. onCreate installs the view and
 * applies the cancelable flag to outside touches and to the cancel setting. onKeyDown swallows the
 * back key while the flag is false.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

public class HCustomLoadingDialog extends AlertDialog {
    public Activity activity;
    public TextView tipView;
    public View contentView;

    /**
     * True unless the two-argument constructor passes false.
     */
    public boolean cancelable = true;

    public HCustomLoadingDialog(Activity activity) {
        super(activity, R.style.loading_dialog_style);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_custom_loading_dialog, null);
        tipView = contentView.findViewById(R.id.view_loading_tip_tv);
        // Stays hidden unless a caller changes the visibility of the public tipView.
        tipView.setVisibility(View.GONE);
    }

    public HCustomLoadingDialog(Activity activity, boolean cancelable) {
        super(activity, R.style.loading_dialog_style);
        this.activity = activity;
        this.cancelable = cancelable;
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_custom_loading_dialog, null);
        tipView = contentView.findViewById(R.id.view_loading_tip_tv);
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Works on the host activity's window; if that window or its attributes are null, onCreate
        // returns before setting the content view and flags.
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            return;
        }
        // A dim amount of 0 leaves the screen behind undimmed.
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        setContentView(contentView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelable) {
                return super.onKeyDown(keyCode, event);
            }
            // Consuming the back press keeps a non-cancelable dialog open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
