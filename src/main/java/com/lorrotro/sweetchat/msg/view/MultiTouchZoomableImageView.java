/*
 * A PhotoView that keeps PhotoView's own pinch and double-tap zoom and adds the listener's
 * single-tap, double-tap and long-press callbacks on top. setImageGestureListener wires all three
 * into the view's PhotoViewAttacher.
 */
package com.lorrotro.sweetchat.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrotro.sweetchat.msg.inter.ImageGestureListener;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 看大图：双指缩放、双击放大（PhotoView），单击、双击、长按交给 ImageGestureListener
 */
public class MultiTouchZoomableImageView extends PhotoView {

    public MultiTouchZoomableImageView(Context context) {
        super(context);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageGestureListener(final ImageGestureListener listener) {
        final PhotoViewAttacher attacher = (PhotoViewAttacher) getIPhotoViewImplementation();
        // Extending DefaultOnDoubleTapListener keeps the built-in zoom step: super runs first and
        // its result is returned, so the listener is told afterwards and cannot stop the zoom.
        setOnDoubleTapListener(new DefaultOnDoubleTapListener(attacher) {
            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                boolean handled = super.onDoubleTap(ev);
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return handled;
            }
        });
        // The view-tap callback is used rather than a photo-tap one, so the listener hears of
        // single taps on the view.
        setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (listener != null) {
                    listener.onSingleTap();
                }
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongPress();
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
}
