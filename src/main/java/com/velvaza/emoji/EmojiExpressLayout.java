/*
 * A vertical panel that inflates an emoji pager and its page-dot strip, has EmojiExpressManager
 * fill them, and passes picks and deletes on to a listener set from outside. The listener given to
 * the manager is fixed here and reads mOnExpressSelListener on each event, so the outer listener
 * can be set or replaced at any time after construction.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velvaza.emojilibrary.R;

/**
 * The emoji panel under a comment input: pages of emojis with page dots; a tap reports the emoji,
 * the last cell of a page a delete.
 */
public class EmojiExpressLayout extends LinearLayout {

    public ViewPager mViewPager;
    public LinearLayout mPagerIndicatorView;
    public OnExpressSelListener mOnExpressSelListener;

    public EmojiExpressLayout(Context context) {
        this(context, null);
    }

    public EmojiExpressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiExpressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with attach set to true makes the layout's views children of this panel, so
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_emoji_layout, this, true);
        mViewPager = findViewById(R.id.scrPlugin);
        mPagerIndicatorView = findViewById(R.id.layout_scr_bottom);
        EmojiExpressManager manager = new EmojiExpressManager();
        manager.initExpress(context, mViewPager, mPagerIndicatorView);
        manager.setSelectListener(new OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                // Events that arrive before a listener is set are dropped.
                if (mOnExpressSelListener != null) {
                    mOnExpressSelListener.onEmojiSelect(emojiBean);
                }
            }

            @Override
            public void onEmojiDelete() {
                if (mOnExpressSelListener != null) {
                    mOnExpressSelListener.onEmojiDelete();
                }
            }
        });
        // The panel starts on page 0.
        manager.setCurPage(0, EmojiConstant.EMOJI_PAGE);
    }

    public void setOnExpressSelListener(OnExpressSelListener listener) {
        mOnExpressSelListener = listener;
    }

    public interface OnExpressSelListener {
        void onEmojiSelect(EmojiBean emojiBean);

        void onEmojiDelete();
    }

    public interface OnExpressChartletListener {
    }

    public interface SelectBtnInter {
    }
}
