/*
 * Splits a create-room prompt's outcome into separate confirm and cancel callbacks.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 创建房间
 */
public interface CreateRoomCallBack {
    void onCreateConfirm();

    void onCreateCancel();
}
