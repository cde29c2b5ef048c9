/*
 * A Glide transformation that mirrors a bitmap left to right at its original size, ignoring
 * outWidth and outHeight. Every instance is equal, hashes to the same constant and writes the same
 * fixed bytes to the disk cache key, so Glide treats them all as one transformation.
 */
package com.lorrotro.sweetchat.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class XChangeTransform extends BitmapTransformation {
    public static final byte[] cacheKeyBytes = "com.bumptech.glide.load.resource.bitmap.XChange.1".getBytes(Key.CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof XChangeTransform;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips horizontally, and createBitmap places the flipped result back
        // at the origin.
        matrix.setScale(-1, 1);

        // The full source size is used so the whole bitmap is mirrored.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public int hashCode() {
        return 402453602;
    }
}
