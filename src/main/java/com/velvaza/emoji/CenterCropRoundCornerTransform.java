/*
 * A Glide bitmap transformation that centre-crops to the requested size, then paints the result
 * with rounded corners of a fixed pixel radius. Equality, hash code and disk-cache key all derive
 * from the radius, so Glide treats two instances with the same radius as the same transformation
 * when caching.
 */
package com.velvaza.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 居中裁剪后按给定圆角半径（像素）切圆角
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle cover exactly the output size rather than the
        // source's.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Painting through a shader of the cropped bitmap fills only the rounded shape; pixels
        // outside the corners are not drawn.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (CenterCropRoundCornerTransform.class.getName() + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the class name with the radius as text, then the radius as four big-endian
        // bytes: radius 12 adds a string ending in 12 and the bytes 00 00 00 0C.
        messageDigest.update((CenterCropRoundCornerTransform.class.getName() + radius).getBytes());
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
