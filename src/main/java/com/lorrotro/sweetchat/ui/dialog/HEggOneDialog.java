package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;

import com.lorrotro.sweetchat.base.BaseFragmentDialog;

@SuppressLint("ValidFragment")
public class HEggOneDialog extends BaseFragmentDialog {

    /**
     * No-argument constructor. It passes null to the base constructor, which takes the activity
     * when the dialog is attached.
     */
    public HEggOneDialog() {
        super(null);
    }

    @Override
    public void initCallback() {
    }
}
