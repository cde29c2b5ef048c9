/*
 * Has no fields; an instance carries meaning only through its class.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:显示服务关闭弹窗
 */

public class ShowServiceCloseDialogRoomEvent {
    public ShowServiceCloseDialogRoomEvent() {
    }

}
