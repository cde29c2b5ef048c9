/*
 * A generic RecyclerView holder that caches subview lookups by id in a SparseArray, so a view that
 * is found costs only one findViewById per holder. The typed finders and the text and visibility
 * helpers all go through getView.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;
    public View rootView;

    public RViewHolder(Context context, View itemView) {
        super(itemView);
        rootView = itemView;
        views = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so a mismatched type fails with ClassCastException where the result
     * is used. A missing id is cached as null and searched again on every call.
     */
    public final <T extends View> T getView(int id) {
        View view = views.get(id);
        if (null == view) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public TextView findTextView(int id) {
        return getView(id);
    }

    public ImageView findImageView(int id) {
        return getView(id);
    }

    public RelativeLayout findRelativeLayout(int id) {
        return getView(id);
    }

    public LinearLayout findLinearLayout(int id) {
        return getView(id);
    }


    public void setText2(int viewId, String text) {
        try {
            ((TextView) getView(viewId)).setText(text + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            // GONE also frees the view's layout space. An id with no view does nothing.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public TextView getTextView(int id) {
        return findTextView(id);
    }

    public ImageView getImageView(int id) {
        return findImageView(id);
    }
}
