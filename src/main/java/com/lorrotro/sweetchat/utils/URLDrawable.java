/*
 * A BitmapDrawable whose draw paints wrappedDrawable when it is set and nothing otherwise; its own
 * bitmap is never drawn.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class URLDrawable extends BitmapDrawable {
    public Drawable wrappedDrawable;

    @Override
    public void draw(Canvas canvas) {
        if (wrappedDrawable != null) {
            wrappedDrawable.draw(canvas);
        }
    }
}
