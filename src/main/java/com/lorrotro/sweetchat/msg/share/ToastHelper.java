package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的 Toast 提示，新的提示替换仍在显示的旧提示
 */
public class ToastHelper {

    private static Toast sToast;

    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        showToastInner(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int stringId) {
        showToastInner(context, context.getString(stringId), Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int stringId) {
        showToast(context, stringId);
    }

    public static void show(Context context, String text) {
        showToastInner(context, text, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, int stringId) {
        showToastInner(context, context.getString(stringId), Toast.LENGTH_LONG);
    }

    private static void showToastInner(Context context, String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        sToast.show();
    }
}
