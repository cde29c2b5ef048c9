// Stand-in for MagicIndicator: a title drawn in its text colour, and in its clip colour (white unless set)
// while selected; the colour moves between the two as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;

public class ClipPagerTitleView extends SimplePagerTitleView {

    public ClipPagerTitleView(Context context) {
        super(context);
        mSelectedColor = Color.WHITE;
    }

    @Override
    public void setTextColor(int color) {
        mNormalColor = color;
        super.setTextColor(color);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }
}
