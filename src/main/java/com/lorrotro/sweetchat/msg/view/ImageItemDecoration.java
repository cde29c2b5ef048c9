/*
 * Puts a one-dp gap, rounded to whole pixels, on every side of each grid cell, so neighbouring
 * cells sit two gaps apart: at density 2.75 each side gets 3px and cells are 6px apart.
 */
package com.lorrotro.sweetchat.msg.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选图网格每格四周留 1dp 间隙
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = Math.round(view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
