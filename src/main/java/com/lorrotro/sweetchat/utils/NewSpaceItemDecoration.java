/*
 * Adds spacing around grid items: topSpacing above every row except the first, and 5 px below the
 * last row. Unless spanCount is Integer.MAX_VALUE, it also adds horizontal offsets that split the
 * spacing between columns. Row and column come from the layout position, so items must fill rows
 * left to right.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：行RecyclerView分割线
 */
public class NewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int topSpacing;
    public int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpacing;
        int itemPosition = parent.getChildLayoutPosition(view);
        int itemCount = state.getItemCount();
        if (isFirstRow(itemPosition)) {
            outRect.top = 0;
        }
        if (isLastRow(itemPosition, itemCount)) {
            outRect.bottom = 5;
        }
        if (spanCount != Integer.MAX_VALUE) {

            // With spanCount 3 and topSpacing 30: averageRight 20 and averageLeft 10. The three
            // columns get left/right offsets of 0/20, 10/10 and 20/0, so each item gives up 20 px
            // in total.
            float sum = (spanCount - 1) * topSpacing * 1.0f;
            float averageRight = sum / spanCount;
            float averageLeft = topSpacing - averageRight;
            outRect.left = (int) (itemPosition % spanCount * averageLeft);
            outRect.right = (int) (averageRight - ((itemPosition % spanCount) * averageLeft));

        }

    }

    /**
     * 判断当前item是否是最后一行
     *
     * @param itemPosition item的位置
     * @param itemCount    item的总数目
     */
    public boolean isLastRow(int itemPosition, int itemCount) {
        // spanCount must be non-zero. With spanCount 3 and 7 items, position 6 gives 2 - 2 = 0
        // (last row) and position 5 gives 2 - 1 = 1 (not last).
        int residueCount;
        residueCount =
                (itemCount - 1) / spanCount
                        - itemPosition / spanCount;
        return residueCount <= 0;
    }

    public boolean isFirstRow(int childAdapterPosition) {

        return childAdapterPosition < spanCount;
    }
}
