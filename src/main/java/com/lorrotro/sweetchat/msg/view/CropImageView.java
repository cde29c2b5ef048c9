package com.lorrotro.sweetchat.msg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪图片的控件：居中画出裁剪框（矩形或圆形），保存时把框内的图像按输出大小写成文件
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    private Style style = Style.RECTANGLE;
    private int focusWidth = 250;
    private int focusHeight = 250;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0xAF000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    public void setFocusStyle(Style style) {
        this.style = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        this.focusWidth = width;
        invalidate();
    }

    public void setFocusHeight(int height) {
        this.focusHeight = height;
        invalidate();
    }

    public RectF getFocusRect() {
        float left = (getWidth() - focusWidth) / 2f;
        float top = (getHeight() - focusHeight) / 2f;
        return new RectF(left, top, left + focusWidth, top + focusHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF focus = getFocusRect();
        Path path = new Path();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path hole = new Path();
        if (style == Style.CIRCLE) {
            hole.addCircle(focus.centerX(), focus.centerY(), Math.min(focus.width(), focus.height()) / 2f, Path.Direction.CCW);
        } else {
            hole.addRect(focus, Path.Direction.CCW);
        }
        path.addPath(hole);
        canvas.drawPath(path, maskPaint);
        canvas.drawPath(hole, borderPaint);
    }

    /**
     * 把裁剪框内的图像缩放到 expectWidth x exceptHeight 写入 folder 下的新文件；
     * 圆形裁剪且不要求保存矩形时写 PNG（框外透明），否则写 JPEG。
     */
    public boolean saveBitmapToFile(File folder, int expectWidth, int exceptHeight, boolean isSaveRectangle) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || expectWidth <= 0 || exceptHeight <= 0) {
            return false;
        }
        // 裁剪框换算到图片自身的坐标
        Matrix inverse = new Matrix();
        if (!getImageMatrix().invert(inverse)) {
            return false;
        }
        RectF focus = getFocusRect();
        focus.offset(-getPaddingLeft(), -getPaddingTop());
        RectF source = new RectF();
        inverse.mapRect(source, focus);

        boolean circle = style == Style.CIRCLE && !isSaveRectangle;
        Bitmap out = Bitmap.createBitmap(expectWidth, exceptHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (circle) {
            Path clip = new Path();
            clip.addCircle(expectWidth / 2f, exceptHeight / 2f, Math.min(expectWidth, exceptHeight) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        Matrix toOut = new Matrix();
        toOut.setRectToRect(source, new RectF(0, 0, expectWidth, exceptHeight), Matrix.ScaleToFit.FILL);
        canvas.concat(toOut);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        FileOutputStream os = null;
        boolean ok;
        try {
            os = new FileOutputStream(file);
            ok = out.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
            out.recycle();
        }
        if (listener != null) {
            if (ok) {
                listener.onBitmapSaveSuccess(file);
            } else {
                listener.onBitmapSaveError(file);
            }
        }
        return ok;
    }
}
