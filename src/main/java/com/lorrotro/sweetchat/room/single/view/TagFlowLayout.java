/*
 * Fills the flow layout with one view per adapter item and routes each tag's taps and long taps,
 * with the tag's index, to one shared listener. setAdapter throws away every current view and
 * builds them again, so a changed item list or selection shows only after setAdapter is called
 * again.
 */
package com.lorrotro.sweetchat.room.single.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorrotro.sweetchat.model.SingleEvaluationModel;
import com.lorrotro.sweetchat.room.single.adapter.TagAdapter;

/**
 * A FlowLayout of the tag views a TagAdapter makes; taps and long taps on a tag go to the
 * OnTagClickListener with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    public TagAdapter tagAdapter;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Rebuilds every tag view from the adapter's current items.
     */
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            SingleEvaluationModel model = adapter.getItem(i);
            final View tagView = adapter.createTagView(this, i, model);
            // The selected state is set before onItemViewBound, so the adapter's hook sees the
            // view as it will first appear.
            tagView.setSelected(adapter.isItemSelected(i, model));
            adapter.onItemViewBound(i, tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read on each tap, so it can be set after setAdapter. The
                    // boolean onTagClick returns is ignored.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            tagView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long tap counts as handled only when a listener exists and returns true;
                    // otherwise the view's normal long-press handling goes on.
                    return onTagClickListener != null
                            && onTagClickListener.onTagLongClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);

        boolean onTagLongClick(View view, int position, FlowLayout parent);
    }
}
