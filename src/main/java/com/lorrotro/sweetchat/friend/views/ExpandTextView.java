package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The collapsible text of a comment: MyExpandTextView (showLines from the ExpandTextView styleable),
 * with its expanded state read as isExpand().
 */
public class ExpandTextView extends MyExpandTextView {

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpand() {
        return isExpanded();
    }
}
