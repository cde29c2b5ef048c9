/*
 * Touch listener that makes ClickableSpans in a TextView respond to taps. On down or up it maps
 * the touch to a character offset and, if a span covers it, consumes the event. It fires onClick
 * only on up.
 */
package com.lorrotro.sweetchat.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // v must be a TextView or this cast throws.
        TextView widget = (TextView) v;
        CharSequence text = ((TextView) v).getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Removing padding and adding scroll turn view coordinates into layout
                // coordinates; e.g. x 50 with 10 px left padding and no scroll maps to 40.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Shifts the offset toward the touched side: one forward if the character's
                // leading edge lies left of the touch, else one back.
                if (layout.getPrimaryHorizontal(off) < x) {
                    off++;
                } else {
                    off--;
                }

                ClickableSpan[] link = buffer.getSpans(off, off,
                        ClickableSpan.class);

                if (link.length != 0) {

                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }

                    // Returning true on down keeps the rest of the gesture coming here, so the
                    // matching up can trigger the click.
                    return true;

                }
            }

        }
        // Plain text, other actions or a touch outside any span return false, leaving the event to
        // the TextView.
        return false;
    }
}
