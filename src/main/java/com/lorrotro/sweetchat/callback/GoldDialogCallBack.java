package com.lorrotro.sweetchat.callback;

/**
 * 金币不足，充值
 */
public interface GoldDialogCallBack {
    /**
     * 去充值
     */
    void onGoldConfirm();
    /**
     * 取消充值
     */
    void onGoldCancel();
}
