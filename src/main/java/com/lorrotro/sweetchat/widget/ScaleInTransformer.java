/*
 * Scales pager pages by their offset from the centre: the centred page at full size, pages one or
 * more positions away at mMinScale, with the pivot moved toward the centred page.
 */
package com.lorrotro.sweetchat.widget;

import android.view.View;

/**
 * 当前页原大小，两侧页按 minScale 缩小，滑动过程中线性过渡
 */
public class ScaleInTransformer extends BasePageTransformer {

    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onTransform(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        view.setPivotY(pageHeight / 2f);
        view.setPivotX(pageWidth / 2f);
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // Linear between mMinScale and 1: with mMinScale 0.8, position -0.5 gives 0.5 *
                // 0.2 + 0.8 = 0.9 and a pivot at three quarters of the width.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f + 0.5f * -position));
            } else {
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Mirrors the left side: position 0.5 gives the same 0.9 with the pivot at a
                // quarter of the width.
                view.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        } else {
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
