/*
 * Prepares avatar bitmaps. compressAvatar first rescales the bitmap until its PNG encoding is at
 * most 113 KB, then masks a square the size of the shorter edge into a circle with transparent
 * corners. compressToLimit measures the size with toPngBytes and shrinks the bitmap through
 * scaleBitmap, which leaves the bitmap it is given unrecycled.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * 功能描述: 裁剪图为圆角图
 */
public class BitmapUtils {

    public static final String TAG = "BitmapUtils";

    public static Bitmap compressAvatar(Bitmap bitmap) {
        // 113.0 is in kilobytes, compared against the truncated KB count in compressToLimit.
        bitmap = compressToLimit(bitmap, 113.0);
        bitmap = cropToCircle(bitmap);
        return bitmap;
    }

    /**
     * 裁剪为圆角图片（四角透明）宽高
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int paramWidth = bitmapWidth;
        int paramHeight = bitmapHeight;
        int cropWidth = bitmapWidth;
        int cropHeight = bitmapHeight;
        float radius;
        float desX;
        float desY;
        // The square's side is the shorter edge. Example: 300x200 gives radius 100 and desX 50, so
        // the source is (50,0)-(250,200), the horizontal middle; 200x300 gives source
        // (0,0)-(200,200), the top square.
        if (bitmapWidth <= bitmapHeight) {
            radius = bitmapWidth / 2;
            desX = 0;
            desY = 0;
            cropWidth = bitmapWidth;
            cropHeight = bitmapWidth;
            paramWidth = cropWidth;
            paramHeight = cropWidth;

        } else {
            radius = bitmapHeight / 2;
            desX = (bitmapWidth - bitmapHeight) / 2;
            desY = 0;
            cropWidth = (int) (bitmapWidth - desX);
            cropHeight = bitmapHeight;
            paramWidth = cropHeight;
            paramHeight = cropHeight;
        }

        Bitmap outputBitmap = Bitmap.createBitmap(paramWidth, paramHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) desX, (int) desY, cropWidth, cropHeight);
        final Rect dst = new Rect(0, 0, cropHeight, cropHeight);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Starts from a fully transparent canvas, so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        //此小方块是画原圆
        canvas.drawRoundRect(rectF, radius, radius, paint);


        // 先画圆，再设置SRC_IN，只在与圆重叠处画原图，顺序不能颠倒
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


        // Bitmap pixels land only where the circle was drawn, so the grey fill colour is fully
        // replaced and never shows in the result.
        canvas.drawBitmap(bitmap, src, dst, paint);
        return outputBitmap;
    }

    /**
     * 将位图保持在限制值内
     *
     * @param bitmap  要缩放的位图
     * @param maxByte 最大大小（KB）
     * @return 将返回调整大小的位图
     */
    public static Bitmap compressToLimit(Bitmap bitmap, double maxByte) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        byte[] fileData = toPngBytes(bitmap, false);
        // Integer division truncates the byte count. Example: 116735 bytes counts as 113 KB and
        // passes a 113 limit.
        double fileSize = fileData.length / 1024;
        while (fileSize > maxByte) {
            // Assumes byte size follows pixel area, so each side is divided by the square root of
            // the overshoot. Example: 452 KB against 113 gives ratio 4, so 1000x800 becomes
            // 500x400 before it is measured again.
            double scalePro = fileSize / maxByte;
            double scaleWidth = (double) bitmap.getWidth() / Math.sqrt(scalePro);
            double scaleHeight = (double) bitmap.getHeight() / Math.sqrt(scalePro);
            bitmap = scaleBitmap(bitmap, scaleWidth, scaleHeight);
            fileData = toPngBytes(bitmap, false);
            fileSize = fileData.length / 1024;
        }
        return bitmap;
    }

    /**
     * 缩放位图，不会回收原来的位图值
     *
     * @param originBmp 被缩放的位图
     * @param newWidth  新的宽度，小于等于0返回null
     * @param newHeight 新的高度，小于等于0返回null
     * @return 缩放的位图将返回
     */
    public static Bitmap scaleBitmap(Bitmap originBmp, double newWidth, double newHeight) {
        if (originBmp == null) {
            return null;
        }
        if (originBmp.isRecycled()) {
            return null;
        }

        if (newWidth <= 0) {
            return null;
        }
        if (newHeight <= 0) {
            return null;
        }

        float originWidth = originBmp.getWidth();
        float originHeight = originBmp.getHeight();

        // 矩阵
        Matrix matrix = new Matrix();
        // Each scale factor is target size over current size on its axis. Example: 1000 wide to
        // 500 gives 0.5; createBitmap then applies it with filtering.
        matrix.postScale((float) newWidth / originWidth, (float) newHeight / originHeight);

        Bitmap resizedBitmap =
                Bitmap.createBitmap(originBmp, 0, 0, (int) originWidth, (int) originHeight, matrix, true);

        return resizedBitmap;
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean needRecycle) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }

        byte[] png = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG is lossless and ignores the quality value, so the byte count depends only on the
        // pixels. With needRecycle the source is recycled after encoding, before the bytes are
        // returned.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (needRecycle) {
            bitmap.recycle();
        }

        png = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return png;
    }
}
