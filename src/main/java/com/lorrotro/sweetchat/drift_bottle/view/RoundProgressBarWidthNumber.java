/*
 * Draws progress as a circular arc starting at twelve o'clock, optionally over a background circle
 * and with a centred label. It reuses the superclass's attribute fields, colours and paint, then
 * reads its own attributes and switches the paint to anti-aliased, round-capped strokes. onMeasure
 * records the final size in viewWidth and viewHeight, which onDraw uses to centre the circle.
 */
package com.lorrotro.sweetchat.drift_bottle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorrotro.sweetchat.R;

public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {

    // do you want paint the center of circle
    public int showText = 0;
    public int showInnerCircle = 0;

    public int bgStrokeWidth = dpToPx(1);          // 大圆宽
    public int progressStrokeWidth = dpToPx(2);    // 进度条宽
    public int radius = dpToPx(40);

    public int viewHeight = 0;
    public int viewWidth = 0;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);

        // I know it's ugly to get attrs again here, but it works.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBarWidthNumber);
        // Styleable entries are read by raw index, so this relies on the declared order: 0
        // background stroke, 1 inner-circle flag, 2 progress stroke, 3 radius, 4 text flag;
        // reordering the declaration shifts every value.
        radius = (int) ta.getDimension(3,
                radius);
        showText = ta.getInt(4, showText);
        showInnerCircle = ta.getInt(1, showInnerCircle);
        bgStrokeWidth = (int) ta.getDimension(0, bgStrokeWidth);
        progressStrokeWidth = (int) ta.getDimension(2, progressStrokeWidth);
        ta.recycle();

        // Replaces any reached bar height from XML with 2.5 times the unreached one, e.g. 2 px
        // becomes 5 px; onMeasure uses the larger of the two.
        reachedBarHeight = (int) (unreachedBarHeight * 2.5f);                   //已到达进度线宽为未到达进度线宽的2.5倍
        // Only the field changes: the paint took its text size in the superclass constructor, so
        // drawing keeps that size unless setTextSize is called again.
        textSize = spToPx(14);

        paint.setStyle(Paint.Style.STROKE);                                       //圆线框样式
        paint.setAntiAlias(true);                                           //抗锯齿
        paint.setDither(true);                                              //防抖动
        paint.setStrokeCap(Paint.Cap.ROUND);                                      //圆线类型
    }

    /**
     * convert dp to its equivalent px
     * <p/>
     * 将dp转换为与之相等的px
     */
    @Override
    public int dpToPx(int dp) {
        // Also runs from superclass field initializers before this class's fields are set, so it
        // must read no field of this class.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        float textHeight = (paint.descent() + paint.ascent()) / 2;              //绘制文字居中

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        //draw bg
        paint.setStyle(Paint.Style.STROKE);                   //设置圆线
        // Stroke style is set again just above because the label step leaves the paint in FILL
        // style, and both circle and arc must be outlines.
        paint.setColor(unreachedBarColor);                              //绘制浅色灰底圆
        paint.setStrokeWidth(bgStrokeWidth);
        if (showInnerCircle == 1) {                                              //大圆存在时才绘制浅色灰底圆
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
        }

        //绘制大圆圈（进度条）
        paint.setColor(reachedBarColor);//色值:ff fc 00 d1
        paint.setStrokeWidth(progressStrokeWidth);

        // Progress in degrees: 25 of 100 gives 90, and starting at -90 the arc sweeps clockwise
        // from twelve to three o'clock.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;           //将进度转换为360进制

        // Square of side 2 * radius centred in the view: for a 250 px view and radius 120, left
        // and top are 5, right and bottom 245.
        int left = (viewWidth - radius * 2) / 2; // 不包含stroke_with
        int top = (viewHeight - radius * 2) / 2;
        int right = viewWidth - (viewWidth - radius * 2) / 2;
        int bottom = viewHeight - (viewHeight - radius * 2) / 2;

        // 根据进度画圆弧
        canvas.drawArc(new RectF(left, top, right, bottom), -90, sweepAngle, false, paint);
        // draw text
        if (showText == 1) {
            // Both flags default to 0, so the label and the background circle appear only when XML
            // sets them to 1.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text,
                    viewWidth / 2 - textWidth / 2, viewHeight / 2 - textHeight, paint);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int strokeWidth = Math.max(reachedBarHeight, unreachedBarHeight);         //获取最大的进度条

        if (heightMode != MeasureSpec.EXACTLY) {
            // Covers the diameter plus the thicker bar height and padding, e.g. radius 120, bar 5,
            // padding 0 gives 245.
            int expect = getPaddingTop() + getPaddingBottom() + radius * 2 + strokeWidth;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(expect, MeasureSpec.EXACTLY);
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            int expect = getPaddingLeft() + getPaddingRight() + radius * 2 + strokeWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(expect, MeasureSpec.EXACTLY);
        }

        // Read after the specs are replaced, so these hold the final size.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
