/*
 * Estimates the soft keyboard's height as the part of the root view below the window's visible
 * frame, less the bottom stable inset that the navigation bar takes.
 */
package com.lorrotro.sweetchat.utils.msg_util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘高度
 */
public class SystemUtils {

    /**
     * 当前软键盘高度，未弹出时为 0
     */
    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        // For example a 2400 px root, a frame ending at 1500 and a 120 px inset give 780; with the
        // keyboard closed the result is 0 or below, hence the clamp.
        int height = rootHeight - rect.bottom - getNavigationBarHeight(decorView);
        return Math.max(height, 0);
    }

    public static int getSoftInputHeight(Activity activity) {
        return getKeyboardHeight(activity);
    }

    private static int getNavigationBarHeight(View decorView) {
        // No insets are available while the view is not attached to a window, so no inset is
        // subtracted then.
        if (decorView.getRootWindowInsets() == null) {
            return 0;
        }
        return decorView.getRootWindowInsets().getStableInsetBottom();
    }
}
