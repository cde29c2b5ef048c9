/*
 * Makes a view's outline a rounded rectangle of the given radius over its full width and height,
 * for clipping or shadows on API 21 and above.
 */
package com.lorrotro.sweetchat.friend.control;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JzViewOutlineProvider extends ViewOutlineProvider {
    public float radius;

    public JzViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The outline uses view-local coordinates from (0,0), so it matches the view's size
        // wherever the view sits on screen.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),radius);
    }
}
