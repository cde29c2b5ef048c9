/*
 * Tab title for a MagicIndicator navigator that blends its text colour and scales its size between
 * the normal and selected looks as the pager scrolls. onEnter and onLeave receive a scroll
 * fraction and interpolate both colour and scale with it. onSelected and onDeselected then snap to
 * the end states. Bold is switched only at those end states, never partway through a scroll.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title whose colour moves from the normal to the selected colour as its page comes in
 * (and back as it leaves). With setScale the selected title grows to that factor of the normal
 * size; with setHaveBold the selected title is drawn bold.
 */
public class ColorAndClipPagerTitleView extends SimplePagerTitleView {

    /**
     * Size factor of the selected title relative to normal; the default of 1 keeps the size
     * unchanged.
     */
    public float mScale = 1f;
    public boolean mHaveBold = false;

    public ColorAndClipPagerTitleView(Context context) {
        super(context);
    }

    /** Text size in sp. */
    public void setMTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setHaveBold(boolean haveBold) {
        mHaveBold = haveBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScaleX(mScale);
        setScaleY(mScale);
        if (mHaveBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScaleX(1f);
        setScaleY(1f);
        if (mHaveBold) {
            setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blendColor(mNormalColor, mSelectedColor, enterPercent));
        // Scale grows linearly from 1 to mScale: with mScale 1.2 and enterPercent 0.5, the title
        // is drawn at 1.1.
        float scale = 1f + (mScale - 1f) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blendColor(mSelectedColor, mNormalColor, leavePercent));
        // Scale shrinks linearly from mScale back to 1: with mScale 1.2 and leavePercent 0.25, the
        // scale is 1.15.
        float scale = mScale + (1f - mScale) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    private static int blendColor(int from, int to, float fraction) {
        // Each channel is masked out, moved linearly from its start to its end value, and
        // truncated to int. Example: 0xFF000000 to 0xFFFFFFFF at 0.5 gives 127 for red, green and
        // blue, which is 0xFF7F7F7F.
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
