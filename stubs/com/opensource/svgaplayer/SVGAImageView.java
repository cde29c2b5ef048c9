// Stand-in for SVGAPlayer: an ImageView that "plays" its SVGADrawable. Nothing is animated here: starting
// (startAnimation()) marks the view as animating and, on the main thread, reports the last frame and
// the finish through its SVGACallback; isAnimating() tells whether it is still animating; stopAnimation()
// and stopAnimation(clear) stop it, the latter also dropping the drawable when clear is true.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private int loops;
    private boolean animating;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            animating = false;
            if (callback != null) {
                callback.onStep(0, 1.0);
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        mainHandler.removeCallbacks(finish);
        animating = true;
        mainHandler.post(finish);
    }

    public void stopAnimation() {
        animating = false;
        mainHandler.removeCallbacks(finish);
    }

    public void stopAnimation(boolean clear) {
        stopAnimation();
        if (clear) {
            setImageDrawable(null);
        }
    }
}
