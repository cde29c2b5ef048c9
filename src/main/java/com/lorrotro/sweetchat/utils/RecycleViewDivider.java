/*
 * Item decoration that reserves dividerSize pixels below every item and paints a strip there with
 * an optional Drawable, an optional Paint, or both. Callers set the public fields directly, since
 * there is no constructor. With defaults, dividerSize is 0 and the strips have no height.
 * drawHorizontal and drawVertical each walk the children that are attached now and place each
 * strip from a child's edge plus its margin.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Either paint or divider may be null; each one that is set is drawn over the same bounds,
     * with the Drawable first and the Paint rect on top.
     */
    public Paint paint;
    public Drawable divider;
    public int dividerSize;
    public int orientation;//方向

    //相当于onDraw
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        // The strip spans the list width inside its padding and starts just under each child's
        // bottom margin; e.g. child bottom 300, bottomMargin 8 and dividerSize 2 give top 308 and
        // bottom 310.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //相当于onDraw
    public final void drawVertical(Canvas c, RecyclerView parent) {
        // The strip sits right of each child, past its right margin, and spans the list height
        // inside its padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //view的padding属性，类似padding属性
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom offset is set, giving each item room for a strip of dividerSize below
        // it.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
