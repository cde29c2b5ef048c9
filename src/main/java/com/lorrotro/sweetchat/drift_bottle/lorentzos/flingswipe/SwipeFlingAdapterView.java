/*
 * Shows up to maxVisible adapter views as a stack, with item 0 as the last child and drawn on top.
 * Adapter changes only set dataChanged and ask for a layout. onLayout then rebuilds the stack,
 * lays every card out and attaches a new FlingCardListener to the top card whenever no card is
 * active. When the top card exits, its listener clears mActiveCard and calls
 * removeFirstObjectInAdapter. If that removal notifies the adapter's observers, the next layout
 * pass brings the following item to the top.
 */
package com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

/**
 * A stack of cards from the adapter: item 0 lies on top and follows the finger through a
 * FlingCardListener; a card flung off reports its side, and the listener removes it from the adapter,
 * which brings the next card up.
 */
public class SwipeFlingAdapterView extends BaseFlingAdapterView {

    /** Cards laid out at once; the ones below the top wait under it. */
    public int maxVisible = 4;
    /**
     * Passed to each FlingCardListener when it is created, so a change reaches only top cards set
     * up afterwards.
     */
    public float rotationDegrees = 15f;

    public Adapter mAdapter;
    public onFlingListener mFlingListener;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Listener of the current top card. It is null after a rebuild that kept no card, until
     * onLayout attaches a new one.
     */
    public FlingCardListener flingCardListener;
    /**
     * The top card, which is the last child once set. It is cleared when the card exits so the
     * next layout chooses a new top.
     */
    public View mActiveCard;
    public boolean isNeedSwipe = true;
    /** Set when the adapter's data changed: the next layout pass builds the cards anew (all but a
     *  top card that is being dragged). */
    public boolean dataChanged = true;
    /** The count last told to onAdapterAboutToEmpty, so each data change reports once. */
    public int lastReportedCount = -1;

    /**
     * Neither callback touches views. Both defer the rebuild to onLayout, so several notifications
     * before one layout pass cost only one rebuild.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The old adapter is unregistered first so its later changes stop requesting layouts here. The
     * forced rebuild then replaces its cards.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(dataSetObserver);
        }
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return mActiveCard;
    }

    public void setFlingListener(onFlingListener flingListener) {
        mFlingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Whether the top card may be dragged and flung; taps are reported either way.
     */
    public void setIsNeedSwipe(boolean needSwipe) {
        isNeedSwipe = needSwipe;
        if (flingCardListener != null) {
            flingCardListener.setScrollEnabled(needSwipe);
        }
    }

    public boolean isTouching() {
        return flingCardListener != null && flingCardListener.isTouching();
    }

    /**
     * Does nothing while no top card has a listener, for example when the adapter is empty.
     */
    public void swipeLeft() {
        if (flingCardListener != null) {
            flingCardListener.swipeLeft();
        }
    }

    public void swipeRight() {
        if (flingCardListener != null) {
            flingCardListener.swipeRight();
        }
    }

    /**
     * Each child gets this view's own measure specs, so a card may size itself up to the whole
     * view.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Read once per pass. The rebuild and the count report below both use this value.
        int count = mAdapter.getCount();
        if (dataChanged) {
            dataChanged = false;
            // A top card under the finger that still shows item 0 stays with its listener; only
            // the cards under it are built anew.
            int kept = isTouching() && count > 0 && mAdapter.getItem(0) == flingCardListener.dataObject ? 1 : 0;
            // With four children and kept equal to 1, children 0 to 2 are removed and child 3, the
            // dragged top card, stays.
            removeViewsInLayout(0, getChildCount() - kept);
            if (kept == 0) {
                mActiveCard = null;
                flingCardListener = null;
            }
            // Added from the deepest visible card up, so item 0 is the last child and drawn on top.
            for (int position = Math.min(count, maxVisible) - 1; position >= kept; position--) {
                // No view is passed for reuse, so the adapter builds each card afresh.
                View card = mAdapter.getView(position, null, this);
                if (card.getLayoutParams() == null) {
                    card.setLayoutParams(generateDefaultLayoutParams());
                }
                // Index getChildCount() - kept places each new card under a kept top card. With
                // count 10 and one kept card, positions 3, 2 and 1 end up in that order beneath
                // it.
                addViewInLayout(card, getChildCount() - kept, card.getLayoutParams(), true);
                // Cards added during layout missed this pass's onMeasure, so they are measured
                // here before layoutCard reads their sizes.
                measureChild(card, getWidthMeasureSpec(), getHeightMeasureSpec());
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            layoutCard(getChildAt(i), right - left);
        }
        // A listener is created only when no top card is active: after a rebuild that kept none,
        // or after onCardExited cleared it.
        if (mActiveCard == null && getChildCount() > 0) {
            mActiveCard = getChildAt(getChildCount() - 1);
            setTopCardListener(mActiveCard);
        }
        // Each new count is reported once. Counts 5, 4, 4 produce calls for 5 and 4 only. The
        // starting value of -1 means the first layout reports even a count of 0.
        if (count != lastReportedCount) {
            lastReportedCount = count;
            if (mFlingListener != null) {
                mFlingListener.onAdapterAboutToEmpty(count);
            }
        }
    }

    /**
     * Centres the card horizontally under the top padding.
     */
    public void layoutCard(View card, int width) {
        int w = card.getMeasuredWidth();
        int h = card.getMeasuredHeight();
        // With width 1080, paddings 40 and 40 and a card 900 wide, childLeft is 40 + (1080 - 80 -
        // 900) / 2 = 90. A card wider than the padded space gets a negative offset and spills to
        // the left.
        int childLeft = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight() - w) / 2;
        int childTop = getPaddingTop();
        card.layout(childLeft, childTop, childLeft + w, childTop + h);
    }

    /**
     * Binds item 0 as the card's data object, so it needs a non-null adapter with at least one
     * item. onLayout calls it only when a card exists.
     */
    public void setTopCardListener(View card) {
        flingCardListener = new FlingCardListener(card, mAdapter.getItem(0), rotationDegrees,
                new FlingCardListener.FlingListener() {
                    @Override
                    public void onCardExited() {
                        // Cleared before the removal call so that any layout the removal triggers
                        // sets up a listener for the next card.
                        mActiveCard = null;
                        if (mFlingListener != null) {
                            // Without an onFlingListener nothing removes item 0, so the stack does
                            // not advance.
                            mFlingListener.removeFirstObjectInAdapter();
                        }
                    }

                    @Override
                    public void onLeftCardExit(Object dataObject) {
                        if (mFlingListener != null) {
                            mFlingListener.onLeftCardExit(dataObject);
                        }
                    }

                    @Override
                    public void onRightCardExit(Object dataObject) {
                        if (mFlingListener != null) {
                            mFlingListener.onRightCardExit(dataObject);
                        }
                    }

                    @Override
                    public void onScroll(float scrollProgressPercent, float xProgress) {
                        if (mFlingListener != null) {
                            mFlingListener.onScroll(scrollProgressPercent, xProgress);
                        }
                    }

                    @Override
                    public void onTouchTap(MotionEvent event, View cardView, Object dataObject) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClicked(event, cardView, dataObject);
                        }
                    }
                });
        // Copies the current swipe flag so that a setIsNeedSwipe call made before this card came
        // up still applies.
        flingCardListener.setScrollEnabled(isNeedSwipe);
        card.setOnTouchListener(flingCardListener);
    }

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /**
         * Called from onLayout with the adapter count each time it differs from the last reported
         * one.
         */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent, float xProgress);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }
}
