/*
 * Requests adding a photo or removing the one at a given position.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 添加图片,删除图片
 */
public interface  UserPhotoCallBack {
    void onPhotoAdd();
    void onPhotoRemove(int position);
}
