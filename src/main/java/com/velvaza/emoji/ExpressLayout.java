/*
 * Builds an emoji and sticker picker panel. It inflates a layout that holds a ViewPager, a tab
 * strip and a page-indicator row, then hands the pager and the indicator row to an ExpressManager,
 * which fills and drives them. Selections reported by the manager are forwarded to the listeners
 * registered here. When the manager reports a page change as a category index, the matching tab
 * button is re-checked, and clicking a tab button checks it and moves the pager to that category's
 * first page. Only one tab button, for category 0, is created.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velvaza.emojilibrary.R;

public class ExpressLayout extends LinearLayout {

    public Context mContext;
    public LinearLayout tabView;
    /**
     * Holds the category last reported by the pager callback. It starts at 0 to match the tab
     * checked during init. A tab click does not set it directly; it changes only when the manager
     * reports a page selection.
     */
    public int mCategoryIndex = 0;
    public ViewPager mViewPager;
    public LinearLayout mPagerIndicatorView;

    /**
     * Both outside listeners may be null, and each forwarding call in init checks for null before
     * using them.
     */
    public OnExpressSelListener mOnExpressSelListener;
    public OnExpressChartletListener mOnExpressChartletListener;

    public ExpressLayout(Context context) {
        this(context, null);
    }

    public ExpressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // 创建表情切换布局
        View content = LayoutInflater.from(mContext).inflate(R.layout.layout_emoji_layout, this, true);
        mViewPager = content.findViewById(R.id.scrPlugin);
        tabView = findViewById(R.id.emoj_tab_view);
        mPagerIndicatorView = findViewById(R.id.layout_scr_bottom);
        // init runs last because it needs the pager, tab strip and indicator row found above.
        init(mContext);
    }

    private void init(Context context) {

        // No field of this layout stores the manager; only the listeners and the pager wired up
        // here refer to it.
        final ExpressManager mExpressManager = new ExpressManager();
        mExpressManager.initExpress(context, mViewPager, mPagerIndicatorView);
        mExpressManager.setSelectBtnListener(new SelectBtnInter() {
            @Override
            public void onSelectBtn(int position) {
                if (mCategoryIndex == position) {//分类未变化时无需刷新
                    return;
                }
                mCategoryIndex = position;
                updateTabButton(mCategoryIndex);
            }
        });
        mExpressManager.setSelectListener(new OnExpressSelListener() {
            @Override
            public void onEmojiDelete() {
                if (mOnExpressSelListener != null)
                    mOnExpressSelListener.onEmojiDelete();
            }

            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                if (mOnExpressSelListener != null)
                    mOnExpressSelListener.onEmojiSelect(emojiBean);
            }
        });
        mExpressManager.setStickSelectListener(new OnExpressChartletListener() {
            @Override
            public void onChartletSelect(StickerBean stickerBean) {
                if (mOnExpressChartletListener != null)
                    mOnExpressChartletListener.onChartletSelect(stickerBean);
            }
        });

        // Each tab button's view id is its category index, set in addEmoticonTabBtn, so the click
        // handler passes the id straight through as the index.
        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmoticonBtnChecked(v.getId());
            }
        };
        // Clearing first keeps child positions predictable, because updateTabButton assumes each
        // button sits at an even child index with its divider after it.
        tabView.removeAllViews();
        CheckedImageButton emojiBtn = addEmoticonTabBtn(0, onClickListener);
        emojiBtn.setNormalImageId(R.drawable.ic_news_chat_emoticon);
        emojiBtn.setCheckedImageId(R.drawable.ic_news_chat_emoticon);
        // The divider takes child index 1, so any button added next would land at index 2 and map
        // to category 1 through i / 2.
        addLine(new TextView(mContext));
        emojiBtn.setChecked(true);
        // Draws three indicator dots with the first selected, matching the three emoji pages while
        // page 0 is showing.
        mExpressManager.setCurPage(0, 3);
    }

    /**
     * Handles tab clicks. The pager's own page callback later reports the category again through
     * onSelectBtn, and that is what updates mCategoryIndex.
     */
    private void onEmoticonBtnChecked(int index) {
        updateTabButton(index);
        showEmotPager(index);
    }

    /**
     * Category 0 opens page 0 and category 1 opens page 3, the first page the manager treats as a
     * sticker page. Any other index leaves the pager where it is, and passing false jumps without
     * a scroll animation.
     */
    private void showEmotPager(int index) {
        if (index == 0) {
            mViewPager.setCurrentItem(0, false);
        } else if (index == 1) {
            mViewPager.setCurrentItem(3, false);
        }
    }

    /**
     * Child index i maps to category i / 2 because buttons and dividers alternate: children 0 and
     * 1 give 0, and child 2 gives 1. Non-button children such as the divider TextView are ignored,
     * and a button wrapped in a FrameLayout is reached through its first child. Only buttons whose
     * checked state differs from the target are changed.
     */
    private void updateTabButton(int index) {
        View child;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            child = tabView.getChildAt(i);
            if (child instanceof FrameLayout) {
                child = ((FrameLayout) child).getChildAt(0);
            }
            if (child != null && child instanceof CheckedImageButton) {
                CheckedImageButton btn = (CheckedImageButton) child;
                // 必须是按钮
                if (btn.isChecked() && i / 2 != index) {
                    // 对于checked, 只需要处理当前index对应的按钮即可
                    btn.setChecked(false);
                } else if (!btn.isChecked() && i / 2 == index) {
                    // 对于!checked, 只需要处理当前index对应的按钮即可
                    btn.setChecked(true);
                }
            }
        }
    }

    /**
     * Creates a tab button whose view id is the category index, adds it to the strip and sizes it
     * to 48 by 38 dp.
     */
    private CheckedImageButton addEmoticonTabBtn(int index, View.OnClickListener listener) {

        CheckedImageButton emoticonBtn = new CheckedImageButton(mContext);
        emoticonBtn.setId(index);
        emoticonBtn.setSelectBgColor("#F9F9F9");
        emoticonBtn.setOnClickListener(listener);
        emoticonBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        emoticonBtn.setPaddingValue(EmojiUtils.dip2px(mContext, 8));

        int btnWidth = EmojiUtils.dip2px(mContext, 48);
        int btnHeight = EmojiUtils.dip2px(mContext, 38);
        // The button is added before sizing because its layout params are null until addView
        // generates default ones.
        tabView.addView(emoticonBtn);

        ViewGroup.LayoutParams layoutParams = emoticonBtn.getLayoutParams();
        layoutParams.width = btnWidth;
        layoutParams.height = btnHeight;
        emoticonBtn.setLayoutParams(layoutParams);

        return emoticonBtn;
    }

    /**
     * Adds a 1 dp wide divider, 38 dp tall to match the buttons. It uses the same add-then-size
     * order so that getLayoutParams is not null.
     */
    private void addLine(TextView lineView) {
        tabView.addView(lineView);
        int height = EmojiUtils.dip2px(mContext, 38);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        params.width = EmojiUtils.dip2px(mContext, 1);
        params.height = height;
        lineView.setBackgroundColor(Color.parseColor("#EEF0F4"));
        lineView.setLayoutParams(params);
    }

    /**
     * The manager raises onEmojiDelete when the last cell of an emoji grid is tapped.
     */
    public interface OnExpressSelListener {
        void onEmojiSelect(EmojiBean emojiBean);
        void onEmojiDelete();
    }

    public interface OnExpressChartletListener{
        void onChartletSelect(StickerBean stickerBean);
    }

    /**
     * Reports the category of the selected pager page: 0 for pages 0 to 2, and position / 3 from
     * page 3 on.
     */
    public interface SelectBtnInter {
        void onSelectBtn(int position);
    }

    /**
     * May be set at any time, including to null, because the forwarding wrappers in init read the
     * field at call time.
     */
    public void setOnExpressSelListener(OnExpressSelListener onExpressSelListener) {
        mOnExpressSelListener = onExpressSelListener;
    }

    public void setOnChartletSelListener(OnExpressChartletListener listener) {
        mOnExpressChartletListener = listener;
    }
}
