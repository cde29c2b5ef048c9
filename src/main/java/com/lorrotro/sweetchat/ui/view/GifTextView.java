package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for reward descriptions. setSpanText shows the text; the handler is kept for
 * redrawing animated spans, and the flag tells whether they play (the only caller passes false).
 */
public class GifTextView extends AppCompatTextView {

    public Handler spanHandler;
    public boolean animated;

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String text, boolean animated) {
        this.spanHandler = handler;
        this.animated = animated;
        setText(text == null ? "" : text);
    }
}
