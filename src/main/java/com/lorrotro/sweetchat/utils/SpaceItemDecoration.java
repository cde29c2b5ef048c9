/*
 * Item decoration that gives every item the same fixed left, right, top and bottom offsets, in
 * pixels, set once in the constructor.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int left;
    public int right;
    public int top;
    public int bottom;

    public SpaceItemDecoration(int left, int right, int top, int bottom) {

        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The offsets of neighbouring items add up; e.g. top 4 and bottom 4 leave 8 px between
        // rows.
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;

    }

}
