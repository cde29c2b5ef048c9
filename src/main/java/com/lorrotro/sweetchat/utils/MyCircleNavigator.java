/*
 * A custom View that draws a row of page-indicator dots for MagicIndicator. layoutCircles computes
 * the dot centres from radius, spacing, stroke and left padding. onDraw paints every dot in the
 * unselected colour, then paints one dot in mCircleColor at mIndicatorX. Pager callbacks move
 * mIndicatorX: while scrolling it slides between neighbouring dots if mFollowTouch is on, and on
 * selection it jumps if mFollowTouch is off. A tap within touch slop reports the index of the dot
 * nearest the tap's x to the click listener.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class MyCircleNavigator extends View implements IPagerNavigator {
    public int mCircleColor; // indicator小圆球颜色
    public int mCircleNoSelectColor;
    public int mRadius; // 每个圆的半径
    public int mStrokeWidth;
    public int mCircleSpacing;
    public int mCircleCount; // 小圆球的个数
    public int mCurrentIndex; // 当前圆圈下标
    /**
     * Shapes the scroll fraction before it is used to place the selected dot between two
     * neighbours.
     */
    public Interpolator mStartInterpolator = new LinearInterpolator();
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<PointF> mCirclePoints = new ArrayList<PointF>();
    /**
     * The x centre, in px, at which drawSelectedCircle paints the selected dot.
     */
    public float mIndicatorX;

    public boolean mFollowTouch = true; // 是否手指拖动viewpager时也跟着移动
    public CircleNavigator.OnCircleClickListener mCircleClickListener;
    public float mDownX;
    public float mDownY;
    /**
     * Maximum finger movement, in px, for a touch to still count as a tap. Set in init from
     * ViewConfiguration.
     */
    public int mTouchSlop;
    /**
     * When true, ACTION_DOWN is consumed so that the matching ACTION_UP reaches this view.
     */
    public boolean mTouchable;

    /**
     * Defaults are 3 dp radius, 8 dp spacing and 1 dp stroke. Both colours stay 0, which is
     * transparent, until their setters are called.
     */
    public final void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 默认值
        mRadius = UIUtil.dip2px(context, 3);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mStrokeWidth = UIUtil.dip2px(context, 1);
    }

    public MyCircleNavigator(Context context) {
        super(context);
        init(context);
    }

    /**
     * Example with dot centres 7, 35 and 63, position 0, offset 0.5 and the linear interpolator: 7
     * + (35 - 7) * 0.5 = 21. On the last page nextPosition equals position, so the dot stays put.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!mFollowTouch) {
            return;
        }
        if (mCirclePoints.isEmpty()) {
            return;
        }
        // 计算锚点位置
        position = Math.min(mCirclePoints.size() - 1, position);
        int nextPosition = Math.min(mCirclePoints.size() - 1, position + 1);
        PointF current = mCirclePoints.get(position);
        PointF next = mCirclePoints.get(nextPosition);
        mIndicatorX = current.x + (next.x - current.x) * mStartInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    /**
     * mCurrentIndex is also read by layoutCircles to place the indicator after a relayout.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (!mFollowTouch) {
            mIndicatorX = mCirclePoints.get(position).x;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    /**
     * The plain dots are drawn first so that the selected dot covers the dot beneath it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        drawCircles(canvas);
        drawSelectedCircle(canvas);
    }

    /**
     * Rebuilds the dot positions on every layout, because their y comes from getHeight().
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutCircles();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * A tap is only recognised if ACTION_DOWN was consumed while mTouchable was true; otherwise
     * this view does not get the ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTouchable) {
                    mDownX = x;
                    mDownY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCircleClickListener != null) {
                    // Only movement within mTouchSlop on both axes counts as a click.
                    if (Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                        float max = Float.MAX_VALUE;
                        int index = 0;
                        // The nearest dot is found by x distance alone. With centres 7, 35 and 63,
                        // a tap at x = 50 gives offsets 43, 15 and 13, so index 2 is reported.
                        for (int i = 0; i < mCirclePoints.size(); i++) {
                            PointF pointF = mCirclePoints.get(i);
                            float offset = Math.abs(pointF.x - x);
                            if (offset < max) {
                                max = offset;
                                index = i;
                            }
                        }
                        mCircleClickListener.onClick(index);
                    }
                }
                break;
        }
        // ACTION_UP still goes to super after the click is reported.
        return super.onTouchEvent(event);
    }

    public final void drawSelectedCircle(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.FILL);
        if (mCirclePoints.size() > 0) {
            // Uses the same rounded vertical centre as layoutCircles, so the selected dot lines up
            // with the row.
            canvas.drawCircle(mIndicatorX, (int) (getHeight() / 2.0f + 0.5f), mRadius, mPaint);
        }
    }

    public final void drawCircles(Canvas canvas) {

        mPaint.setColor(mCircleNoSelectColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0, j = mCirclePoints.size(); i < j; i++) {
            PointF point = mCirclePoints.get(i);
            canvas.drawCircle(point.x, point.y, mRadius, mPaint);
        }
    }

    public final void layoutCircles() {
        mCirclePoints.clear();
        if (mCircleCount > 0) {
            float y = (int) (getHeight() / 2.0f + 0.5f); // 保证为整数像素
            int itemWidth = 2 * mRadius + mCircleSpacing;
            // The first centre is the radius, plus half the stroke rounded, plus the left padding.
            // With radius 6, stroke 2, spacing 16 and no padding: drawX = 7, itemWidth = 28,
            // centres 7, 35 and 63.
            int drawX = mRadius + (int) (mStrokeWidth / 2.0f + 0.5f) + getPaddingLeft();
            for (int i = 0; i < mCircleCount; i++) {
                PointF point = new PointF(drawX, y);
                mCirclePoints.add(point);
                drawX += itemWidth;
            }
            // mCurrentIndex must be below mCircleCount here, because get is called with it.
            mIndicatorX = mCirclePoints.get(mCurrentIndex).x;
        }
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST: // wrap_content
            case MeasureSpec.UNSPECIFIED:
                // With radius 6, count 3, spacing 16, stroke 2 and no padding: 36 + 32 + 0 = 68,
                // plus 4 = 72 px.
                result = (2 * mRadius * mCircleCount) + ((mCircleCount - 1) * mCircleSpacing) + getPaddingLeft() + getPaddingRight();
                result += 2 * mStrokeWidth;
                break;
            case MeasureSpec.EXACTLY: // match_parent
                result = size;
                break;
        }
        return result;
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // With radius 6 and stroke 2 and no padding: 12 + 4 = 16 px.
                result = 2 * mRadius + (2 * mStrokeWidth) + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /**
     * Colour changes only need a redraw, because dot positions do not depend on colour.
     */
    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleNoSelectColor(int circleNoSelectColor) {
        mCircleNoSelectColor = circleNoSelectColor;
        invalidate();
    }

    /**
     * px
     */
    public int getCircleSpacing() {
        return mCircleSpacing;
    }

    /**
     * px
     */
    public void setCircleSpacing(int circleSpacing) {
        // Spacing and radius both change the dot centres, so the positions are rebuilt before the
        // redraw.
        mCircleSpacing = circleSpacing;
        layoutCircles();
        invalidate();
    }

    /**
     * px
     */
    public int getRadius() {
        return mRadius;
    }

    /**
     * px
     */
    public void setRadius(int radius) {
        mRadius = radius;
        layoutCircles();
        invalidate();
    }

    /**
     * px
     */
    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    /**
     * px
     */
    public void setStrokeWidth(int strokeWidth) {
        // Only redraws. The stroke offset in layoutCircles is applied at the next layout or
        // notifyDataSetChanged.
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public int getCircleCount() {
        return mCircleCount;
    }

    /**
     * Neither rebuilds positions nor redraws; the new count takes effect at the next
     * layoutCircles, for example through notifyDataSetChanged.
     */
    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    /**
     * null is replaced by a linear interpolator, so onPageScrolled always has one to call.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public CircleNavigator.OnCircleClickListener getCircleClickListener() {
        return mCircleClickListener;
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    /**
     * Forces mTouchable on, because without a consumed ACTION_DOWN the listener would never be
     * reached.
     */
    public void setCircleClickListener(CircleNavigator.OnCircleClickListener circleClickListener) {
        if (!mTouchable) {
            mTouchable = true;
        }
        mCircleClickListener = circleClickListener;
    }

    @Override
    public void notifyDataSetChanged() {
        layoutCircles();
        invalidate();
    }

    public interface OnCircleClickListener {
    }
}
