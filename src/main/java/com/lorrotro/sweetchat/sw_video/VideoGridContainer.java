/*
 * A RelativeLayout holding per-user video views, which can show a statistics overlay on each. When
 * a StatsManager is set and enabled, run refreshes the overlays and then reposts itself on the
 * main thread every two seconds. Removing the view from the window resets it: all children, the
 * view map and the uid list are cleared, and any pending refresh is cancelled.
 */
package com.lorrotro.sweetchat.sw_video;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VideoGridContainer extends RelativeLayout implements Runnable {

    /**
     * Initial capacity 1; this class only clears this map.
     */
    public SparseArray<ViewGroup> videoViews = new SparseArray<>(1);
    /**
     * Matched to children by position: child i shows the stats for uids.get(i).
     */
    public List<Integer> uids = new ArrayList<>(1);
    public Handler handler;
    public StatsManager statsManager;

    public VideoGridContainer(Context context) {
        super(context);

        // Each constructor must call init so that handler exists before reset or run use it.
        init();
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoGridContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void reset() {
        removeAllViews();

        videoViews.clear();
        uids.clear();

        // Cancels a pending refresh so run does not fire on a cleared container.
        handler.removeCallbacks(this);
    }


    public final void init() {
        handler = new Handler(getContext().getMainLooper());

        // 0xFFFFFF has alpha 0x00, so the background is fully transparent white.
        setBackgroundColor(0xFFFFFF);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        reset();
    }

    @Override
    public void run() {
        // When there is no manager or it is disabled, run neither updates nor reposts, so the
        // refresh loop ends. Nothing in this class posts the first run.
        if (statsManager != null && statsManager.isEnabled()) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child must be a RelativeLayout, or the cast throws.
                RelativeLayout child = (RelativeLayout) getChildAt(i);
                // The overlay TextView is found by an id equal to its parent's hashCode.
                TextView display = (TextView) child.findViewById(child.hashCode());
                if (display != null) {
                    // uids must have at least as many entries as there are children, or get(i)
                    // throws.
                    StatsData data = statsManager.getStats(uids.get(i));
                    String text = data != null
                            ? data.toString()
                            : null;
                    // When no stats exist for the uid, the previous text stays on screen.
                    if (text != null)
                        display.setText(text);
                }
            }
            // Reposts every 2000 ms on the main looper, so the overlays update about every two
            // seconds.
            handler.postDelayed(this, 2000);
        }
    }

    public void setStatsManager(StatsManager statsManager) {
        this.statsManager = statsManager;
    }

}
