/*
 * Reports, with no arguments, that a sheet item choice was cancelled.
 */
package com.lorrotro.sweetchat.callback;

public interface OnSheetItemCancelCallBack {
    void onCancel();
}
