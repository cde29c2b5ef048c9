/*
 * Callback that receives a bitmap together with the URL it belongs to.
 */
package com.lorrotro.sweetchat.interfaces;

import android.graphics.Bitmap;

public interface BitmapCacheCallBack {

    void onBitmapCallBack(String url, Bitmap bitmap);
}
