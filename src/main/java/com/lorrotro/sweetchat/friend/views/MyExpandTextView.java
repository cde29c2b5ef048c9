/*
 * Shows text capped at showLines lines, with a plus text that toggles between the more and
 * collapse strings to expand or fold the text. The attribute constructors read showLines before
 * initView, so the initial cap uses it. The plain constructor leaves showLines at 0, so no cap is
 * applied. setText postpones the overflow check to the next pre-draw, when the line count is
 * known. At that point it shows the toggle only if the text overflows, and it reapplies the
 * expanded state. Toggle clicks flip that state and report it to statusListener.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.LinkMovementMethodOverride;

/**
 * 可展开的TextView
 */
public class MyExpandTextView extends LinearLayout {
    /** 内容文字 */
    public TextView contentText;
    /** 加号 */
    public TextView plusText;
    /** 显示行数 */
    public int showLines;
    /** 展开状态监听 */
    public ExpandStatusListener statusListener;
    /** 展开标志位 */
    public boolean expanded;

    public MyExpandTextView(Context context) {
        super(context);
        initView();
    }

    public MyExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public MyExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    /**
     * 读配置
     */
    public final void readAttributes(AttributeSet attrs) {
        // Index 0 of the ExpandTextView styleable falls back to 3 when the attribute is absent.
        // The recycle in finally releases the array even if the read throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArray.getInt(0, 3);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 初始化view
     */
    public final void initView() {
        setOrientation(VERTICAL);
        // The inflated layout must contain contentText and textPlus. Otherwise findViewById
        // returns null and the following lines throw.
        LayoutInflater.from(getContext()).inflate(R.layout.dynamics_magic_text, this);

        contentText = findViewById(R.id.contentText);
        contentText.setTextColor(getResources().getColor(R.color.universal_text));
        // A showLines of 0 or less leaves the text uncapped.
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
        }

        //加号textview
        plusText = findViewById(R.id.textPlus);
        plusText.setTextColor(getResources().getColor(R.color.universal_text));
        plusText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the toggle's visible text, not from expanded.
                // Text equal to the more string means expand, and anything else means collapse.
                String plusMinus = plusText.getText().toString().trim();
                if (getContext().getString(R.string.dynamic_more).equals(plusMinus)) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    plusText.setText(R.string.dynamic_collapse);
                    setExpand(true);
                } else {
                    contentText.setMaxLines(showLines);
                    plusText.setText(R.string.dynamic_more);
                    setExpand(false);
                }
                // The listener is called after the lines, the label and the flag have all changed,
                // so it sees the new state.
                if (statusListener != null) {
                    statusListener.statusChange(isExpanded());
                }
            }
        });
    }

    /**
     * 展开状态是否为true
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 设置文字
     */
    public void setText(CharSequence text) {
        // The check waits for the next pre-draw, when the new text has been laid out and
        // getLineCount is valid. Removing the listener first makes the check run only once per
        // setText.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // For example, with showLines 3, text of 5 lines shows the toggle, while text of 3
                // lines or fewer hides it.
                if (showLines > 0 && contentText.getLineCount() > showLines) {
                    // The expanded flag from earlier clicks or from setExpand is reapplied to the
                    // new text.
                    if (expanded) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        plusText.setText(R.string.dynamic_collapse);
                    } else {
                        contentText.setMaxLines(showLines);
                        plusText.setText(R.string.dynamic_more);
                    }
                    plusText.setVisibility(View.VISIBLE);
                } else {
                    plusText.setVisibility(View.GONE);
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        contentText.setText(text);
        contentText.setOnTouchListener(new LinkMovementMethodOverride());
    }

    public float getContentTextSize() {
        return contentText.getTextSize();
    }

    public int getShowLines() {
        return showLines;
    }

    /**
     * The new cap applies at once, but plusText and expanded are left unchanged. Overflow is
     * checked again only by the next setText.
     */
    public void setShowLines(int showLines) {
        this.showLines = showLines;
        if (contentText != null) {
            contentText.setMaxLines(showLines);
        }
    }

    /**
     * This only stores the flag. It reaches the view at the next setText pre-draw.
     */
    public void setExpand(boolean expand) {
        this.expanded = expand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * 展开的回调
     */
    public interface ExpandStatusListener {
        /**
         * 监控改变
         */
        void statusChange(boolean isExpanded);
    }
}
