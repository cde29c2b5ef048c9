/*
 * Scales a pager title between minScale and full size as its tab is entered or left, on top of the
 * inherited color transition. onEnter grows it and onLeave shrinks it, using the fraction the
 * indicator passes in.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 未选中较小，选中较大效果，支持字体大小渐变
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale when fully unselected. A new value takes effect on the next onEnter or onLeave call.
     */
    public float minScale = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // enterPercent 0 - 1
        super.onEnter(index, totalCount, enterPercent, leftToRight);    // 实现颜色渐变
        // Linear growth: with minScale 0.8 and enterPercent 0.5, the scale is 0.8 + 0.2 × 0.5 =
        // 0.9. At 0 it is 0.8, and at 1 it is 1.0.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: leavePercent 0 keeps 1.0 and 1 reaches minScale. With minScale 0.8, a
        // leavePercent of 0.5 gives 0.9.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }
}
