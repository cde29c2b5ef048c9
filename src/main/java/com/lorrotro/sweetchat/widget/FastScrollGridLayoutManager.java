/*
 * Grid layout manager whose smooth scrolls follow scrollSpeed. smoothScrollToPosition builds a
 * LinearSmoothScroller that takes its milliseconds per pixel from scrollSpeed and its direction
 * from this manager, then starts it toward the position.
 */
package com.lorrotro.sweetchat.widget;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Milliseconds per dp of scroll, read on every scroll; it starts at 0 and nothing here assigns
     * it.
     */
    public float scrollSpeed;

    /**
     * Protected, with a null context and a span count of 1, so instances come from subclasses or
     * this package.
     */
    protected FastScrollGridLayoutManager() {
        super(null, 1);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        try {
            RecyclerView.SmoothScroller smoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {

                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Dividing by density turns the per-dp value into per-pixel; e.g. 0.03
                            // at density 3 gives 0.01 ms per pixel, so 1200 px take 12 ms.
                            return scrollSpeed / displayMetrics.density;
                        }

                        @Override
                        public int calculateTimeForScrolling(int dx) {
                            return super.calculateTimeForScrolling(dx);
                        }

                        @Nullable
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // Delegates so direction follows this manager's orientation and layout
                            // direction.
                            return FastScrollGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                        }
                    };

            smoothScroller.setTargetPosition(position);
            // Any exception from building or starting the scroll is caught and ignored, leaving
            // the list where it was.
            startSmoothScroll(smoothScroller);
        } catch (Exception e) {
        }
    }


}
