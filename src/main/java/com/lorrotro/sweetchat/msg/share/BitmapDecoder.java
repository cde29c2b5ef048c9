package com.lorrotro.sweetchat.msg.share;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * 从文件解码图片：只读尺寸、按采样率解码、按屏幕大小采样解码
 */
public class BitmapDecoder {

    /**
     * 只读图片宽高，不解码像素
     */
    public static int[] decodeBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Bitmap decodeSampled(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(sampleSize, 1);
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 采样到不超过一屏的像素数
     */
    public static Bitmap decodeSampledBitmap(String path) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int sampleSize = SampleSizeUtil.calculateSampleSize(path, dm.widthPixels * dm.heightPixels);
        return decodeSampled(path, sampleSize);
    }

    /**
     * @param sampled true 时按屏幕大小采样，false 时按原图解码
     */
    public static Bitmap decodeBitmap(String path, boolean sampled) {
        if (sampled) {
            return decodeSampledBitmap(path);
        }
        return decodeSampled(path, 1);
    }
}
