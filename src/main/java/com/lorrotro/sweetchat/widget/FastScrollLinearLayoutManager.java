/*
 * Linear layout manager whose smooth scrolls follow scrollSpeed. The constructor derives
 * scrollSpeed from the context's screen density, and updateScrollSpeed can recompute it later.
 * smoothScrollToPosition builds a LinearSmoothScroller paced by that value and directed by this
 * manager, then starts it.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * The 0.03 default is replaced in the constructor by updateScrollSpeed.
     */
    public float scrollSpeed = 0.03f;
    /**
     * Kept so updateScrollSpeed can read the display metrics after construction.
     */
    public Context context;

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
        updateScrollSpeed();
    }

    /**
     * Sets scrollSpeed to 0.01 times density; at density 3 that is 0.03.
     */
    public void updateScrollSpeed() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        scrollSpeed = 0.01f * displayMetrics.density;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // Exceptions while building or starting the scroll are caught and ignored.
        try {
            RecyclerView.SmoothScroller smoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {

                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Density cancels out when these metrics match the context's: (0.01 ×
                            // 3) / 3 gives 0.01 ms per pixel, so 2000 px take about 20 ms on any
                            // screen.
                            return scrollSpeed / displayMetrics.density;
                        }

                        @Override
                        public int calculateTimeForScrolling(int dx) {
                            return super.calculateTimeForScrolling(dx);
                        }

                        @Nullable
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                        }
                    };

            // The target must be set before startSmoothScroll, since the scroller uses it to find
            // the view to stop at.
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        } catch (Exception e) {
        }
    }
}
