/*
 * Lets a TextView's links take taps while leaving touches on plain text unhandled, so the
 * surrounding views' clicks and long presses still fire.
 */
package com.lorrotro.sweetchat.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只在点中链接时处理触摸，点在普通文字上交给外层（列表条目的点击、长按照常生效）
 */
public class MyLinkedMovementMethod extends LinkMovementMethod {

    private static MyLinkedMovementMethod sInstance;

    /**
     * One shared instance, made on the first call and reused after.
     */
    public static MyLinkedMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyLinkedMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns the touch point into layout coordinates by removing the padding and adding the
            // scroll, since the layout measures its lines from there.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // With no link at the touched character, returning false leaves the down or up event
            // to the outer views.
            if (links.length == 0) {
                return false;
            }
        }
        // Other actions, such as moves and cancels, go to the base class unchanged.
        return super.onTouchEvent(widget, buffer, event);
    }
}
