/*
 * Has no fields, so the class alone is the whole content.
 */
package com.lorrotro.sweetchat.event;

/**
 * function: 刷新相册墙用户的资料
 */

public class RefreshPhotoWallEvent {
    public RefreshPhotoWallEvent() {
    }
}
