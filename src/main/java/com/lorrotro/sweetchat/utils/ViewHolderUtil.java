/*
 * Caches child views by id in a SparseArray kept as the parent view's tag, so each id goes through
 * findViewById once. The tag must hold nothing else, and a null result is looked up again on the
 * next call.
 */
package com.lorrotro.sweetchat.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {


    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
