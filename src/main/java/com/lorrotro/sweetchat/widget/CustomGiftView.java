/*
 * Vertical layout that starts invisible, fills its parent's width and wraps its height, and holds
 * one inflated gift message row with an avatar, a gift type image, a name, a gift name and a
 * count.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

public class CustomGiftView extends LinearLayout {

    public int pendingCount;
    public boolean animating;

    public CustomGiftView(Context context) {
        this(context, null);
    }

    public CustomGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Handler();
        new Runnable() {
            @Override
            public void run() {
                animating = false;
                pendingCount = 0;
                setVisibility(INVISIBLE);
            }
        };
        initView();
    }

    /**
     * Hidden at first, so the row shows only once something else changes this view's visibility.
     */
    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(View.INVISIBLE);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // With a null root and attachToRoot false, the row's own XML width and height are not
        // applied. addView then gives it this layout's default params, which in a vertical
        // LinearLayout are match-parent width and wrap-content height.
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_message, null, false);
        ImageView icHead = (ImageView) parentView.findViewById(R.id.avatar);
        ImageView ivGift=(ImageView)parentView.findViewById(R.id.gift_type);
        TextView tvName = (TextView) parentView.findViewById(R.id.name);
        TextView tvMsg = (TextView) parentView.findViewById(R.id.gift_name);
        TextView tvNum=(TextView)parentView.findViewById(R.id.gift_num);
        addView(parentView);


    }

    public interface OnAnimatorListener {

    }


    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {

    }

}
