/*
 * Drives taps on text with clickable spans. On press it finds the ClickableSpan under the finger,
 * selects it and shades it with a grey background span; on release it fires that span and clears
 * the shading and selection. The release step reads clickableSpans stored by the press step, so a
 * press has to come first. Touch.onTouchEvent runs last for scrolling.
 */
package com.lorrotro.sweetchat.friend.views;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

public class CircleMovementMethod extends BaseMovementMethod {

    public ClickableSpan[] clickableSpans;
    public BackgroundColorSpan highlightSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll, so the line and offset lookups see text positions.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Returns every ClickableSpan covering that offset; only the first one is used below.
            clickableSpans = buffer.getSpans(off, off,
                    ClickableSpan.class);

            if (clickableSpans.length > 0) {
                setHighlighted(false);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]));
                highlightSpan = new BackgroundColorSpan(Color.parseColor("#cccccc"));
                buffer.setSpan(highlightSpan, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setHighlighted(true);

                widget.setBackgroundColor(Color.parseColor("#00000000"));

            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (clickableSpans.length > 0) {
                clickableSpans[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }

            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(R.color.transparent);

        }
        return Touch.onTouchEvent(widget, buffer, event);
    }

    public final void setHighlighted(boolean highlighted) {
    }
}
