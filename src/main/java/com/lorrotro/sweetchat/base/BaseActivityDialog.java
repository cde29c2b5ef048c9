/*
 * Base for screens shown as a dialog over a BaseActivity: subclasses must supply initView and
 * initCallback, and may override initData and initValue, whose bodies are empty here.
 */
package com.lorrotro.sweetchat.base;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorrotro.sweetchat.R;

/**
 * 代替 Activity 的全屏对话框基类（如语音房间）；创建时依次调用 initView、initData、initCallback、initValue
 */
public abstract class BaseActivityDialog extends AlertDialog {
    public BaseActivity activity;

    public BaseActivityDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hooks run after super.onCreate, so the dialog window already exists when they touch
        // views.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initCallback();
        initValue();
    }

    public abstract void initView();

    public abstract void initCallback();

    public void initData() {
    }

    public void initValue() {
    }
}
