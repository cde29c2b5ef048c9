package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 对话框宽度：屏幕短边的 85%
     */
    public static int getDialogWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.85f);
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
