/*
 * Fills the picker's ViewPager with grids of emoji and tracks the current page, so that grid taps
 * can be mapped back to list entries. initExpress loads the emoji and sticker lists, installs the
 * adapter and adds a page listener. That listener stores the page in mPage, reports the category
 * through the select-button listener and redraws the indicator dots with setCurPage. Grid taps go
 * through emojiListener or stickerListener, which add an offset based on mPage to the tapped
 * position before calling the selection listeners. The three listener setters must be called
 * before any page is selected or tapped, because those calls have no null checks.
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

public class ExpressManager {

    /**
     * These are the full lists; each grid page shows a subList view of one of them.
     */
    public List<EmojiBean> mEmojiBeans;
    public List<StickerBean> mImageBeanList;
    public LinearLayout mPageNumberLayout;
    public ExpressLayout.SelectBtnInter mSelectBtnListener;
    public ExpressLayout.OnExpressSelListener mSelectListener;
    public ExpressLayout.OnExpressChartletListener mStickSelectListener;
    /**
     * Created with the manager, but attached to a pager only in initExpress.
     */
    public ViewPageAdapter viewPageAdapter = new ViewPageAdapter();
    public Context mContext;
    /**
     * Index of the last page reported selected, starting at 0. It is the only link between a
     * tapped grid and its slice of the list.
     */
    public int mPage = 0;


    /**
     * mContext and both lists are assigned before setAdapter, since building a page reads all
     * three.
     */
    public void initExpress(Context context, ViewPager viewPager, LinearLayout mLayout) {
        mEmojiBeans = EmojiUtils.getEmojiBeans();
        mPageNumberLayout = mLayout;
        mImageBeanList = StickerManager.getInstance().loadStickerData(context, EmojiConstant.STICKER_FOLDER_NAME);
        mContext = context;

        viewPager.setAdapter(viewPageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPage = position;
                // From page 3 up the callback reports a sticker category and hides the dots. For
                // example, page 4 gives category 4 / 3 = 1 and setCurPage(1, 0), and a size of 0
                // hides every existing dot.
                if (position >= 3) {//图片贴图
                    int p = position / 3;

                    mSelectBtnListener.onSelectBtn(p);
                    setCurPage(position - 3, 0);
                } else {//emoj
                    // Pages 0 to 2 give p = 0, the emoji category, and show three dots with the
                    // current page's dot selected.
                    int p = position / 3;

                    mSelectBtnListener.onSelectBtn(p);
                    setCurPage(position, 3);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Shows size indicator dots and selects the one at position, reusing ImageViews already in the
     * row. Children beyond size are hidden, and missing ones are created with a 15 px left margin.
     * With 3 dots present, size 0 hides all three; with none present, size 3 creates three. A
     * position outside 0 to size - 1 leaves no dot selected.
     */
    public void setCurPage(final int position, final int size) {

        int childCount = mPageNumberLayout.getChildCount();
        int max = Math.max(childCount, size);
        for (int i = 0; i < max; i++) {

            ImageView imageView;
            if (size <= childCount) {//需要显示的数量小于已存在的数量
                if (i >= size) {
                    mPageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                } else {
                    imageView = (ImageView) mPageNumberLayout.getChildAt(i);
                }
            } else {//需要显示的数量大于已存在的数量

                if (i < childCount) {
                    imageView = (ImageView) mPageNumberLayout.getChildAt(i);
                } else {
                    imageView = new ImageView(mContext);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(15, 0, 0, 0);
                    imageView.setLayoutParams(params);
                    mPageNumberLayout.addView(imageView);
                }
            }
            // Each call resets every shown dot's id to its index in the row.
            imageView.setId(i);

            imageView.setSelected(i == position);
            if (imageView.isSelected()) {
                imageView.setBackgroundResource(R.drawable.indicator_point_select);
            } else {
                imageView.setBackgroundResource(R.drawable.indicator_point_nomal);
            }
            imageView.setVisibility(View.VISIBLE);
        }

    }


    public void setSelectBtnListener(ExpressLayout.SelectBtnInter mSelectBtnListener) {
        this.mSelectBtnListener = mSelectBtnListener;
    }

    public void setSelectListener(ExpressLayout.OnExpressSelListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    public void setStickSelectListener(ExpressLayout.OnExpressChartletListener mStickSelectListener) {
        this.mStickSelectListener = mStickSelectListener;
    }

    /**
     * Each page is a GridView built on demand and returned as its own key object. That is why
     * isViewFromObject is an identity check and destroyItem removes the same view.
     */
    public class ViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With a count of three, the pager asks for positions 0 to 2.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            if (position < 3) {

                GridView emojiGridView = new GridView(mContext);

                int paddingLeft = EmojiUtils.dip2px(mContext, 16);
                int paddingTop = EmojiUtils.dip2px(mContext, 12);
                int paddingRight = EmojiUtils.dip2px(mContext, 16);
                int imageSize = EmojiUtils.dip2px(mContext, 5);
                int heightDip = EmojiUtils.dip2px(mContext, 10);

                emojiGridView.setPadding(paddingLeft, paddingTop, paddingRight, 0);

                // Each emoji page holds 27 entries (9 columns by 3 rows). toMax is an exclusive
                // subList end clamped to size - 1. With 60 emoji, page 2 starts at 54 and toMax 81
                // is cut to 59, so entries 54 to 58 are shown.
                int toMax = position * (9 * 3) + (9 * 3);
                if (toMax > mEmojiBeans.size() - 1) {
                    toMax = mEmojiBeans.size() - 1;
                }
                int fromIndex = position * (9 * 3);

                List<EmojiBean> emojiBeans = mEmojiBeans.subList(fromIndex, toMax);
                EmojiAdapter emojiAdapter = new EmojiAdapter(mContext, emojiBeans);
                emojiGridView.setAdapter(emojiAdapter);
                emojiGridView.setNumColumns(9);
                emojiGridView.setHorizontalSpacing(imageSize);
                emojiGridView.setVerticalSpacing(heightDip);
                emojiGridView.setGravity(Gravity.CENTER);

                emojiGridView.setOnItemClickListener(emojiListener);
                container.addView(emojiGridView);

                return emojiGridView;
            }

            // Sticker pages hold 10 entries each in 5 columns, starting at (position - 3) * 10.
            // Padding is 21 dp on the sides and 15 dp on top, with 15 dp spacing between cells.
            GridView stickerGridView = new GridView(mContext);
            int paddingLeft = EmojiUtils.dip2px(mContext, 15);
            int paddingLeftRight = EmojiUtils.dip2px(mContext, 21);
            int paddingTop = EmojiUtils.dip2px(mContext, 15);
            stickerGridView.setPadding(paddingLeftRight, paddingLeft, paddingLeftRight, 0);

            // The end is clamped to the list size: with 23 stickers, page 5 starts at 20, and its
            // end of 30 becomes 23.
            int toPosition = ((position - 3) * 10) + 10;
            if (toPosition > mImageBeanList.size() - 1) {
                toPosition = mImageBeanList.size();
            }

            List<StickerBean> stickerBeans = mImageBeanList.subList((position - 3) * 10, toPosition);

            StickerViewAdapter stickerAdapter = new StickerViewAdapter(mContext, stickerBeans);

            stickerGridView.setAdapter(stickerAdapter);
            stickerGridView.setNumColumns(5);
            stickerGridView.setHorizontalSpacing(paddingTop);
            stickerGridView.setVerticalSpacing(paddingTop);
            stickerGridView.setOnItemClickListener(stickerListener);
            stickerGridView.setGravity(Gravity.CENTER);

            container.addView(stickerGridView);

            return stickerGridView;
        }
    }

    /**
     * Converts the tapped cell to a list index using the current page, at 10 per sticker page: on
     * page 4, cell 2 gives 2 + 10 = 12.
     */
    public AdapterView.OnItemClickListener stickerListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int actualPosition = position + ((mPage - 3) * 10);
            mStickSelectListener.onChartletSelect(mImageBeanList.get(actualPosition));
        }
    };

    public AdapterView.OnItemClickListener emojiListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // A tap on the last item of the grid's adapter is reported as a delete rather than as
            // an emoji.
            if (position == adapterView.getAdapter().getCount() - 1) {
                mSelectListener.onEmojiDelete();
            } else {
                // The offset is 27 per page, so on page 1 cell 4 maps to entry 31.
                int actualPosition = position + (mPage * 3 * 9);
                mSelectListener.onEmojiSelect(mEmojiBeans.get(actualPosition));
            }
        }
    };

}
