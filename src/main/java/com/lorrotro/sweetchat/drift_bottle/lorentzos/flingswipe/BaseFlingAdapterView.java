/*
 * Abstract AdapterView base for the card stack. It rejects setSelection, keeps the most recent
 * measure specs for subclasses, and decides on each intercepted touch whether the parent may take
 * the gesture. Touches at or above 400 dp from the view's top stay with this view, while touches
 * lower down let the parent intercept again.
 */
package com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.blankj.utilcode.util.SizeUtils;

public abstract class BaseFlingAdapterView extends AdapterView {

    public int heightMeasureSpec;
    public int widthMeasureSpec;

    public BaseFlingAdapterView(Context context) {
        super(context);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int i) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs for every intercepted event, not just the first. With a density of 3, 400 dp is
        // 1200 px, so an event at y = 1000 px keeps the parent from intercepting.
        if (ev.getY() <= SizeUtils.dp2px(400)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }
}
