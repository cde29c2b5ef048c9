/*
 * Shows a non-cancellable consent dialog with a title, a message and two choices. Accepting writes
 * IS_FIRST_COMING as false, turns on the push SDK's privacy policy strategy, calls the caller's
 * onClickOK and then closes. The cancel text closes the dialog and ends the app process. The
 * constructor does all setup, onCreate attaches the inflated view, and show applies the window
 * size and animation.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.igexin.sdk.PushManager;

public class HSplashDialog2 extends BaseDialog {
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_msg)
    public TextView tvMsg;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.tv_canceltext)
    public TextView tvCanceltext;
    @Bind(R.id.tv_oktext)
    public TextView tvOktext;
    public View contentView;

    public HSplashDialog2(@NonNull BaseActivity baseActivity, final DialogOKCallBack callback) {
        super(baseActivity);
        contentView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_splash_2, null);
        // Binding must precede both listeners, which use the bound tvCanceltext and rlOk.
        ButterKnife.bind(this, contentView);
        // The cancel listener sits on the text view itself, while OK uses its container rlOk.
        tvCanceltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Kills the current process right after dismissing, so the caller's callback is
                // never notified of a decline.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as in the first splash dialog: persist the flag, enable the push
                // privacy strategy, notify the caller, then dismiss.
                SharedPreferencesUtils.putBoolean(activity, "IS_FIRST_COMING", false);
                PushManager.getInstance().setPrivacyPolicyStrategy(activity, true);
                callback.onClickOK();
                dismiss();
            }
        });
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window, the content and cancel flags are skipped.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        // Repeated after show because onCreate skips its cancel settings when the activity has no
        // window.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        // Full width and content height, centered, using the scale animation style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
