/*
 * Shows a dialog that fills the screen and is centered, with its window made focusable for text
 * entry and the soft keyboard asked to appear. The content comes from the public contentView
 * field, which onCreate installs, so a caller sets that field before the dialog is created.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lorrotro.sweetchat.base.BaseActivityDialog;

public class HTempDialog extends BaseActivityDialog {

    public View contentView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the host activity has no window, the method returns before any content is
        // installed, and the dialog stays empty.
        if (activity.getWindow() == null) return;

        setContentView(contentView);
        setView(new EditText(activity));
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        //设置dialog在屏幕中显示的位置
        window.setGravity(Gravity.CENTER);

        //宽高设置为全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //清除禁止焦点和禁止输入法的标志，使弹框中的输入框可以使用键盘
        window. clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 显示软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);



    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initCallback() {

    }

    /**
     * Protected, so instances come only from subclasses or this package; the activity field the
     * dialog reads is inherited from the base class, which is handed null here.
     */
    protected HTempDialog() {
        super(null);
    }


}
