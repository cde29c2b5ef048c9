/*
 * A ViewPager that keeps the page view registered for each position so callers can fetch a page by
 * position later.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 记下每个位置的页面 View，便于按位置取到页面
 */
public class NoViewPager extends ViewPager {

    private final SparseArray<View> itemViews = new SparseArray<>();

    public NoViewPager(Context context) {
        super(context);
    }

    public void setItemView(View view, int position) {
        // A second call for the same position replaces the earlier view.
        itemViews.put(position, view);
    }

    public View getItemView(int position) {
        // Null for a position never registered.
        return itemViews.get(position);
    }
}
