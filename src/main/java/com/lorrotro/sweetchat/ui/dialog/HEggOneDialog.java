package com.lorrotro.sweetchat.ui.dialog;

import android.annotation.SuppressLint;

import com.lorrotro.sweetchat.base.BaseFragmentDialog;

@SuppressLint("ValidFragment")
public class HEggOneDialog extends BaseFragmentDialog {

    /**
     * No-argument constructor. It passes null to the base constructor in place of an activity.
     */
    protected HEggOneDialog() {
        super(null);
    }

    @Override
    public void initCallback() {
    }
}
