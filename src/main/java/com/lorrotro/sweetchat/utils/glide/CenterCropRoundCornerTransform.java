/*
 * A Glide transformation that center-crops a bitmap to the requested size and then draws it as a
 * rounded rectangle with the static cornerRadius, leaving the corners outside it unpainted.
 * Because cornerRadius is static, all instances share one radius. The disk cache key and hashCode
 * include the radius, while equals treats all instances as equal.
 */
package com.lorrotro.sweetchat.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CenterCropRoundCornerTransform extends BitmapTransformation {

    /**
     * With the default 0, the rectangle has square corners and only the crop takes effect.
     */
    public static float cornerRadius = 0f;

    public static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With CLAMP tiling and a shader the same size as the target, each source pixel maps to
        // the same spot, so drawRoundRect fills the shape with the image.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(Key.CHARSET));
        // ByteBuffer is big-endian by default, so the radius adds its four float bits to the key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(cornerRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(cornerRadius);
    }
}
