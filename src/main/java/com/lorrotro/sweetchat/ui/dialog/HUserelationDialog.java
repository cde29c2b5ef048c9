/*
 * Confirmation dialog with a title, a notice, and OK and cancel areas that report back through a
 * DialogOKCallBack. The layout is inflated and bound in the constructor, onCreate installs it as
 * the content, and show sizes the window once it appears. Back presses and outside touches do not
 * close it.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class HUserelationDialog extends BaseDialog {
    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.tv_oktext)
    public TextView tvOktext;
    @Bind(R.id.tv_canceltext)
    public TextView tvCanceltext;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    public View contentView;

    /**
     * Binding happens here rather than in onCreate, so the texts and listeners can be set at
     * construction; callback must be non-null, as both listeners call it.
     */
    public HUserelationDialog(@NonNull BaseActivity activity,final DialogOKCallBack callback,final String title,final String notice) {
        super(activity);
        contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_userelation,null);
        ButterKnife.bind(this,contentView);
        tvNotice.setText(notice);
        tvTitle.setText(title);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before calling back, while OK calls back first and then
                // dismisses; keep that order if the callbacks depend on whether the dialog is
                // still showing.
                HUserelationDialog.this.dismiss();
                 callback.onClickCancel();
            }
        });
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 callback.onClickOK();
                HUserelationDialog.this.dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window the method returns before setting the cancel flags or the
        // content view.
        if (activity.getWindow() == null) return;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        // Cancelable is forced off again after show, and the window is centred, given the scale
        // animation, and stretched to full width with its height fitting the content.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initCallback() {

    }

}
