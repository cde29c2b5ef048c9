/*
 * Center-crops the bitmap Glide hands in, then passes the cropped result to
 * MyCommonUtil.blurBitmap. The public context field is passed along with it, so it must be set
 * before Glide calls transform.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.security.MessageDigest;

/**
 * glide 模糊处理
 */
public class GlideBlurTransformation extends CenterCrop {

    /**
     * 上下文
     */
    public Context context;

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform,
                            int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // Both sizes are halved and truncated by the int cast. For example, an outWidth of 401 and
        // an outHeight of 300 give 200 and 150, along with 20f.
        return MyCommonUtil.blurBitmap(context, bitmap, 20f,
                (int) (outWidth * 0.5), ((int) (outHeight * 0.5)));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
