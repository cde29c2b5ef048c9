package com.lorrotro.sweetchat.msg.view;

import android.app.Dialog;

/**
 * 全局唯一的等待框；dismiss 关掉正在显示的那个（没有则什么都不做）
 */
public class DialogMaker {

    private static Dialog progressDialog;

    public static void dismiss() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }
}
