// Stand-in for PictureSelector 2.x: told when a preview image starts and stops loading.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
