/*
 * RelativeLayout for one danmaku entry: head image, level image, message text and a background
 * layout, whose public fields ButterKnife fills through the generated binder.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;

public class DanmakuView extends RelativeLayout {
    @Bind(R.id.iv_head)
    public ImageView ivHead;
    @Bind(R.id.iv_level)
    public ImageView ivLevel;
    @Bind(R.id.tv_msg)
    public TextView tvMsg;
    @Bind(R.id.rl_danmaku_bg)
    public RelativeLayout rlDanmakuBg;

    /**
     * Only the XML-inflation constructor exists; the bound fields stay null until a binder runs.
     */
    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
