/*
 * Shows a loading-style AlertDialog whose content view and cancelable flag are public fields a
 * caller sets before it is created. While cancelable is false, outside touches and the back key do
 * not close it.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class HChatroomLoadingDialog extends AlertDialog {
    public Activity activity;
    public View contentView;
    /**
     * Defaults to false, so the dialog ignores back and outside touches unless a caller sets it.
     */
    public boolean cancelable;

    protected HChatroomLoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads and updates the host activity's window; if that window or its attributes are null,
        // onCreate returns before setting the content view and cancel flags.
        Window window = activity.getWindow();
        if(window == null){
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if(layoutParams == null){
            return;
        }
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        setContentView(contentView);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(cancelable){
                return super.onKeyDown(keyCode, event);
            }
            // Returning true consumes the back press, so a non-cancelable dialog stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
