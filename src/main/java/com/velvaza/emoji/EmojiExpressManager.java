/*
 * Builds a paged emoji picker. initExpress loads the emoji list, links a ViewPager to the inner
 * adapter, and watches page changes. Each page is a 9-column GridView over a 27-item slice of that
 * list. Page changes update mPage and redraw the dot indicator through setCurPage. Taps on a grid
 * read mPage to find the emoji's place in the full list and report it to the select listener, so
 * mPage and mEmojiBeans are shared by the adapter, the page listener and the click listener.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvaza.emojilibrary.R;

import java.util.List;

public  class EmojiExpressManager {

    public Context mContext;

    public EmojiExpressLayout.OnExpressSelListener mSelectListener;
    public EmojiExpressLayout.OnExpressChartletListener mStickSelectListener;
    public EmojiExpressLayout.SelectBtnInter mSelectBtnListener;

    //默认显示表情
    public List<EmojiBean> mEmojiBeans;

    public LinearLayout mPageNumberLayout;

    /**
     * The adapter is created along with the manager, but its pages use mContext and mEmojiBeans,
     * so initExpress must run before the pager asks for any page.
     */
    public ViewPageAdapter viewPageAdapter = new ViewPageAdapter();

    /**
     * This holds the page now shown, starting at 0. It is changed only by the page change
     * listener.
     */
    public int mPage = 0;

    /**
     * The page count is fixed by TOTAL_PAGE_NUM and does not depend on the list size, and each
     * page is a new GridView.
     */
    public class ViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return EmojiConstant.TOTAL_PAGE_NUM;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            GridView view = new GridView(mContext);
            int hPadding = EmojiUtils.dip2px(mContext, 16);
            int gvTopPadding = EmojiUtils.dip2px(mContext, 12);
            int gvButtomPadding = EmojiUtils.dip2px(mContext, 16);
            int hSpacing = EmojiUtils.dip2px(mContext, 5);
            int vSpacing = EmojiUtils.dip2px(mContext, 10);
            view.setPadding(hPadding, gvTopPadding, gvButtomPadding, 0);

            // For example, position 1 gives fromIndex 27 and toIndex 54.
            int fromIndex = (position) * 3 * 9;
            int toIndex = fromIndex + 3 * 9;

            // toIndex is capped at size minus one. With 60 emoji, page 2 would ask for 54 to 81,
            // which becomes 54 to 59.
            if (toIndex > mEmojiBeans.size() - 1) {
                toIndex = mEmojiBeans.size() - 1;
            }
            List<EmojiBean> curList = mEmojiBeans.subList(fromIndex, toIndex);
            view.setAdapter(new EmojiAdapter(mContext, curList));
            view.setNumColumns(9);
            view.setHorizontalSpacing(hSpacing);
            view.setVerticalSpacing(vSpacing);
            view.setGravity(Gravity.CENTER);
            // Every page grid shares one click listener, which tells grids apart only by mPage.
            view.setOnItemClickListener(emojiListener);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public void initExpress(Context context, ViewPager viewPager,LinearLayout pageNumberLayout) {

        mEmojiBeans = EmojiUtils.getEmojiBeans();

        mPageNumberLayout = pageNumberLayout;

        // The context and list are both set before setAdapter, which lets the pager build pages.
        mContext = context;
        viewPager.setAdapter(viewPageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                // The tap handler needs mPage to turn a position within the page into a position
                // in the list.
                mPage = p;
                setCurPage(p, EmojiConstant.EMOJI_PAGE);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * @param cur
     *            第几页
     * @param totalPage
     *            总页数
     */
    public void setCurPage(int cur, int totalPage) {
        // The indicator reuses the dot views already in the layout. Extra dots past totalPage are
        // hidden. When there are more pages than dots, new ImageViews are added. For example, with
        // 2 children and a totalPage of 3, one dot is added.
        int childCount = mPageNumberLayout.getChildCount();
        int max = Math.max(childCount, totalPage);

        for (int i = 0; i < max; i++) {
            ImageView v;
            if (totalPage <= childCount) {
                if (i >= totalPage) {
                    mPageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                } else {
                    v = (ImageView) mPageNumberLayout.getChildAt(i);
                }
            } else {
                if (i < childCount) {
                    v = (ImageView) mPageNumberLayout.getChildAt(i);
                } else {
                    v = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // These margins are raw pixels, not dp.
                    params.setMargins(15, 0, 0, 0);
                    v.setLayoutParams(params);
                    mPageNumberLayout.addView(v);
                }
            }
            // A dot's id is set to its index, so ids run 0, 1, 2 across the layout.
            v.setId(i);
            v.setSelected(i == cur);
            if (v.isSelected()) {
                v.setBackgroundResource(R.drawable.indicator_point_select);
            } else {
                v.setBackgroundResource(R.drawable.indicator_point_nomal);
            }
            v.setVisibility(View.VISIBLE);
        }
    }

    public AdapterView.OnItemClickListener emojiListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                long arg3) {
            // A tap on the grid's last adapter item is treated as delete and does not select an
            // emoji.
            if (position == parent.getAdapter().getCount() - 1) {
                mSelectListener.onEmojiDelete();
            } else {
                // For example, on page 1 at position 4 the index is 1 * 27 + 4 = 31.
                int index =  mPage * 3 * 9 + position;
                mSelectListener.onEmojiSelect(mEmojiBeans.get(index));
            }
        }
    };


    /**
     * This must be set before any tap, because the click listener calls it without checking for
     * null.
     */
    public void setSelectListener(EmojiExpressLayout.OnExpressSelListener selectListener) {
        mSelectListener = selectListener;
    }
}
