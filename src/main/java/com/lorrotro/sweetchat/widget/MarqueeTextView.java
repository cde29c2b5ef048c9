/*
 * A TextView that scrolls its content by calling scrollTo from run(), which then reposts itself.
 * Scrolling starts only when something posts this Runnable. onDraw measures textWidth once after
 * each text change, and onMeasure resets scrollOffset to the view width.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView implements Runnable {
    public boolean paused = false;
    public int scrollOffset;
    public int textWidth;
    public boolean widthMeasured = false;

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * Measured on the first draw after the text is set. Text changes clear widthMeasured so the
     * width is measured again.
     */
    private void getTextWidth() {
        //判断Text的宽度
        textWidth = (int) getPaint().measureText(this.getText().toString());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!widthMeasured) {
            getTextWidth();
            widthMeasured = true;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        widthMeasured = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth() returns the last laid-out width, so it is 0 on the first measure pass.
        scrollOffset = getWidth();
    }

    @Override
    public void run() {
        // Moves 2 px per step. When paused, it returns before reposting, so this one step is
        // applied and resuming needs a new post.
        scrollOffset += 2;
        scrollTo(scrollOffset, 0);
        if (paused)
            return;
        // After scrolling past textWidth, it jumps to minus the view width so the text comes back
        // in from the right. With width 300, the next step scrolls to -298.
        if (getScrollX() >= textWidth) {
            scrollOffset = -(this.getWidth());
        }
        postDelayed(this, 1);
    }
}
