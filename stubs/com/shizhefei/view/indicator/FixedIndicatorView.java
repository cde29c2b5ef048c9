// Stand-in for shizhefei ViewPagerIndicator: a horizontal bar holding every tab view at once. With split
// method 0 the tabs share the width equally, 1 by their weights, 2 each wraps its content. The selected
// tab's view is in the selected state (so selector drawables and colours show it).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    public static final int SPLITMETHOD_EQUALS = 0;
    public static final int SPLITMETHOD_WEIGHT = 1;
    public static final int SPLITMETHOD_WRAP = 2;

    private IndicatorAdapter adapter;
    private OnItemSelectedListener selectedListener;
    private OnIndicatorItemClickListener clickListener;
    private int splitMethod = SPLITMETHOD_EQUALS;
    private int selected = -1;
    private final List<View> tabs = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
        for (View tab : tabs) {
            tab.setLayoutParams(tabParams(tab));
        }
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        tabs.clear();
        rebuild();
    }

    private LayoutParams tabParams(View tab) {
        if (splitMethod == SPLITMETHOD_WRAP) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        float weight = 1f;
        if (splitMethod == SPLITMETHOD_WEIGHT && tab.getLayoutParams() instanceof LayoutParams) {
            weight = ((LayoutParams) tab.getLayoutParams()).weight;
        }
        return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        List<View> old = new ArrayList<>(tabs);
        tabs.clear();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View tab = adapter.getView(i, convert, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && clickListener.onItemClick(v, position)) {
                        return;
                    }
                    setCurrentItem(position, true);
                }
            });
            addView(tab, tabParams(tab));
            tabs.add(tab);
        }
        if (count == 0) {
            selected = -1;
        } else {
            int keep = selected < 0 ? 0 : Math.min(selected, count - 1);
            selected = -1;
            setCurrentItem(keep, false);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= tabs.size() || item == selected) {
            return;
        }
        int pre = selected;
        selected = item;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == item);
        }
        if (selectedListener != null) {
            selectedListener.onItemSelected(tabs.get(item), item, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return selected;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.clickListener = listener;
    }
}
