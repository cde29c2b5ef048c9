/*
 * Second Glide step: stores the loaded icon under bitmap_icon in the head target's map, then posts
 * DanmakuShowTask to the UI thread.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 弹幕加载图标
 */
public class IconBitmapTarget extends SimpleTarget<Bitmap> {
    public final HeadBitmapTarget headTarget;

    public IconBitmapTarget(HeadBitmapTarget headBitmapTarget) {
        this.headTarget = headBitmapTarget;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        headTarget.dataMap.put("bitmap_icon", resource);
        // The task reads all its state through this target's headTarget, including the dialog's
        // view and the danmaku.
        headTarget.roomUtil.activity.runOnUiThread(new DanmakuShowTask(this));
    }
}
