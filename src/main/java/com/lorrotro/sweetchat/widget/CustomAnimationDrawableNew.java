/*
 * Frame animation that, on each start, posts startRunnable at once and endRunnable after the
 * summed frame durations, so callers learn when one pass of the frames should be over. stop
 * removes both pending runnables and drops the handler.
 */
package com.lorrotro.sweetchat.widget;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class CustomAnimationDrawableNew extends AnimationDrawable {
    public Handler handler;
    public Runnable startRunnable;
    public Runnable endRunnable;

    /**
     * Adds up every frame's duration in milliseconds; e.g. frames of 100, 100 and 50 give 250, and
     * no frames give 0.
     */
    public long getTotalDuration() {
        long duration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            duration += getDuration(i);
        }

        return duration;
    }

    @Override
    public void start() {
        super.start();
        // Clears runnables queued by an earlier start so a restart does not fire an old end
        // callback early.
        if (handler != null) {
            handler.removeCallbacks(endRunnable);
            handler.removeCallbacks(startRunnable);
        }
        handler = new Handler();
        handler.post(startRunnable);
        handler.postDelayed(endRunnable, getTotalDuration());
    }

    @Override
    public void stop() {
        super.stop();
        if (handler != null) {
            try {
                handler.removeCallbacks(endRunnable);
                handler.removeCallbacks(startRunnable);
                handler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
