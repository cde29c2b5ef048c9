/*
 * Declares a centered confirmation dialog with a notice text, cancel and OK layouts and a save
 * label, all bound by id. The protected constructor only hands the activity to BaseDialog.
 * onCreate installs contentView, and show configures gravity, animation, full width and focus once
 * the window exists.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;

public class HSaveImgDialog extends BaseDialog {
    /**
     * 提示说明
     */
    @Bind(R.id.tv_notice)
    public TextView tvNotice;
    /**
     * 取消按钮
     */
    @Bind(R.id.delete_msg_cancel)
    public RelativeLayout rlCancel;
    /**
     * 确定按钮
     */
    @Bind(R.id.delete_msg_ok)
    public RelativeLayout rlOk;
    @Bind(R.id.save_tv_id)
    public TextView mSaveTv;

    public View contentView;

    @Override
    public void initCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the host activity has no window, onCreate returns before outside-touch cancelling
        // and the content view are set.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_scale_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets the window take focus and use the input method, and the next
        // line asks for the soft keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    protected HSaveImgDialog(@NonNull BaseActivity activity) {
        super(activity);
    }

    public interface SaveImgCallBack {

    }

}
