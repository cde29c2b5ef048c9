/*
 * Shows a centered confirmation dialog with a notice text and OK and cancel buttons, and reports
 * the choice through a DialogOKCallBack. The constructor inflates the layout, binds its views
 * through ButterKnife and wires the buttons. onCreate later installs that same inflated view as
 * the dialog's content. show sizes and animates the window each time the dialog is displayed.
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

public class HNestDialog  extends BaseDialog {
    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.tv_oktext)
    public TextView tvOktext;

    public View dialogView;
    @Bind(R.id.tv_canceltext)
    public TextView tvCanceltext;

    public HNestDialog(@NonNull BaseActivity context, String notice,final DialogOKCallBack callback) {
        super(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nest_info, null);
        // Binding must come before setText and the listeners, because until then the annotated
        // fields are null.
        ButterKnife.bind(this,dialogView);
        tvNotice.setText(notice);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses first and then notifies, while OK below notifies before
                // dismissing.
                dismiss();
                callback.onClickCancel();
            }
        });

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickOK();
               dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = activity.getWindow();
        if(window ==null){return;}
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        super.show();
        // These settings follow super.show(), so they are applied on every showing: full width,
        // height fitting the content, centered, with the scale animation.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initCallback() {

    }

}
