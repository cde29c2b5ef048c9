/*
 * Has the same notice, OK and Cancel fields and the same onCreate and show steps as the other
 * dialogs here. Its only constructor is protected and passes null to BaseDialog. Nothing here
 * inflates a layout or binds views, so rootView and the view fields start out null. rootView must
 * be assigned before onCreate reads it.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HOpenLocalDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    @Bind(R.id.rl_cancel)
    public RelativeLayout rlCancel;
    @Bind(R.id.rl_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.tv_canceltext)
    public TextView tvCanceltext;
    @Bind(R.id.tv_oktext)
    public TextView tvOktext;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        // Cancelable is turned off again after super.show(), as well as in onCreate.
        setCancelable(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);// 设置弹出居中
        window.setWindowAnimations(R.style.dialog_scale_anim);    //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initCallback() {

    }

    /**
     * Passes null to BaseDialog; being protected, it can be called only from this package or a
     * subclass.
     */
    protected HOpenLocalDialog() {
        super(null);
    }
}
