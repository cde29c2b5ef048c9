package com.lorrotro.sweetchat.callback;

/**
 * 国家弹框
 */
public interface CountryDialogCallBack {
    /**
     * 弹框消失
     */
    void onCountrySelected();
}
