/*
 * Shows an image inside text as a span. The span starts with the R.drawable.msg_zwt drawable, and
 * getDrawable starts a Glide bitmap load from url, or from resId when url is empty and resId is
 * not -1. When the bitmap arrives, it is stretched to width × height and written into the private
 * drawable fields of ImageSpan and DynamicDrawableSpan by reflection. The TextView text is then
 * set again, so the span is measured and drawn with the new image. draw centres whatever drawable
 * is current on the text line.
 */
package com.lorrotro.sweetchat.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.R;

import java.lang.reflect.Field;

public class UrlImageSpan extends ImageSpan {

    public String url;
    public TextView textView;
    /**
     * Set only after the reflective swap succeeds; until then, each getDrawable call starts
     * another Glide request.
     */
    public boolean loaded;
    public int width;
    public int height;
    /**
     * Starts at -1, which disables the resource branch of getDrawable; a caller must assign it for
     * that branch to run.
     */
    public int resId;

    public UrlImageSpan( Context context, String url, TextView textView, int width, int height) {
        super(context, R.drawable.msg_zwt);
        this.url = url;
        this.textView = textView;
        this.width = width;
        this.height = height;
        this.resId = -1;
    }
    //改变图片展示的方式
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the drawable on the midpoint of the glyph box. With baseline y = 100, ascent
        // -30, descent 8 and a drawable 40 high, (108 + 70) / 2 = 89 and 89 - 20 = 69, so the
        // image spans 69 to 109.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save/restore keeps the translation from carrying over to anything drawn later on the
        // same canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
    //调用父类的getDrawable
    @Override
    @SuppressLint("CheckResult")
    public Drawable getDrawable() {
        if (!loaded) {
            if (!StringUtils.isEmpty(url)) {
                Glide.with(textView.getContext())
                        .asBitmap()
                        .load(url)
                        .placeholder(R.drawable.touming)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transitions) {
                                Resources resources = textView.getContext().getResources();
                                //Glide的SimpleTarget的onResourceReady在主线程中执行，可直接setText修改文本样式。
                                Bitmap mBitmap = scaleBitmap(bitmap, width, height);
                                BitmapDrawable mDrawable = new BitmapDrawable(resources, mBitmap);
                                // Bounds are the scaled bitmap's intrinsic size; draw uses them to
                                // centre the image and the span uses them to measure its width.
                                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                                Field field;
                                try {
                                    // Setting ImageSpan's mDrawable makes super.getDrawable()
                                    // return the new image. Clearing DynamicDrawableSpan's
                                    // mDrawableRef drops its cached reference, so size measurement
                                    // fetches the new drawable instead of reusing the placeholder.
                                    field = ImageSpan.class.getDeclaredField("mDrawable");
                                    field.setAccessible(true);
                                    field.set(UrlImageSpan.this, mDrawable);
                                    field = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                    field.setAccessible(true);
                                    field.set(UrlImageSpan.this, null);
                                    loaded = true;
                                    // Setting the same text again makes the TextView lay out and
                                    // redraw, so the span is measured with the new bounds.
                                    textView.setText(textView.getText());
                                } catch (IllegalAccessException e) {
                                    // If a field is missing or inaccessible, the exception is only
                                    // logged, loaded stays false and the text is not refreshed.
                                    e.printStackTrace();
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else if (resId != -1) {
                // Same handling as the url branch, loading the drawable resource resId instead.
                Glide.with(textView.getContext())
                        .asBitmap()
                        .load(resId)
                        .placeholder(R.drawable.touming)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transitions) {
                                Resources resources = textView.getContext().getResources();
                                //Glide的SimpleTarget的onResourceReady在主线程中执行，可直接setText修改文本样式。
                                Bitmap mBitmap = scaleBitmap(bitmap, width, height);
                                BitmapDrawable mDrawable = new BitmapDrawable(resources, mBitmap);
                                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                                Field field;
                                try {
                                    field = ImageSpan.class.getDeclaredField("mDrawable");
                                    field.setAccessible(true);
                                    field.set(UrlImageSpan.this, mDrawable);
                                    field = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                    field.setAccessible(true);
                                    field.set(UrlImageSpan.this, null);
                                    loaded = true;
                                    textView.setText(textView.getText());
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
        // Returns the current drawable at once, which is the placeholder until a load finishes;
        // the loaded image appears only after the callback's redraw.
        return super.getDrawable();
    }


    /**
     * Stretches to exactly w × h without keeping the aspect ratio. A 200 × 100 bitmap with w = h =
     * 100 gets factors 0.5 and 1.0 and comes out 100 × 100; filtering is on for smoother scaling.
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bm, int w, int h) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        //计算缩放比例
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        //得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }
}
