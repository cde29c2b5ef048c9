// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the load-more row used when the caller sets none. It has no
// layout resource, so it builds a spinner, a "tap to retry" text and an "end" text in code.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(LOADING_ID);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(text(parent, FAIL_ID, "load failed, tap to retry"));
        root.addView(text(parent, END_ID, "no more"));
        return root;
    }

    private static TextView text(ViewGroup parent, int id, String s) {
        TextView tv = new TextView(parent.getContext());
        tv.setId(id);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return tv;
    }

    @Override
    protected int getLayoutId() {
        // The library returns its bundled load-more layout here; this stub returns 0, and the
        // overridden createView builds the row in code without reading this value.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
