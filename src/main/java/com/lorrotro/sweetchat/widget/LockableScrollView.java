package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    public boolean mScrollable = true;


    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * While locked, drags are never intercepted, so child views receive them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is refused when locked. Returning false for it stops the rest of that
        // gesture from reaching this view.
        if (ev.getAction() !=MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(ev);
        if (mScrollable)
            return super.onTouchEvent(ev);
        return mScrollable;
    }

    /**
     * Set whether this ScrollView is scrollable or not
     *
     * @param scrollable true if this ScrollView can be scrolled, false otherwise
     */
    public void setScrollingEnabled(boolean scrollable) {
        // Checked on every touch event, so a change applies from the next event.
        mScrollable = scrollable;
    }
}
