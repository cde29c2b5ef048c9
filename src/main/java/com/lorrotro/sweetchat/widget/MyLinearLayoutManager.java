/*
 * Behaves as LinearLayoutManager: both constructors only pass their arguments on, the one-argument
 * form giving a vertical, non-reversed layout.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表用的 LinearLayoutManager
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
