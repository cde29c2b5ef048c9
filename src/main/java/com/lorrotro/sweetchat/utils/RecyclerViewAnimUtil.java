/*
 * Static helper that stops RecyclerView item animations by zeroing the add, change, move and
 * remove durations and turning off change animations. closeDefaultAnimator only forwards to
 * disableItemAnimations.
 */
package com.lorrotro.sweetchat.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView动画相关的辅助工具类
 */
public class RecyclerViewAnimUtil {
    static {
        new RecyclerViewAnimUtil();
    }

    private RecyclerViewAnimUtil() {

    }

    public static void disableItemAnimations(RecyclerView recyclerView) {
        // A null view is ignored; otherwise the view must have an item animator that is a
        // SimpleItemAnimator, as the default one is, or the calls below throw.
        if (recyclerView == null) {
            return;
        }
        // With zero durations, item updates jump straight to their final state.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        disableItemAnimations(recyclerView);
    }
}
