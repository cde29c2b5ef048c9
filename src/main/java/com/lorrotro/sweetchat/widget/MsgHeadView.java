/*
 * A LinearLayout holding a header inflated from msg_head_view, which starts collapsed at height 0.
 * The constructor measures the header without limits and caches its natural height in headHeight.
 * Callers then expand the header by passing heights up to getHeadHeight() to setVisibleHeight.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorrotro.sweetchat.R;

public class MsgHeadView extends LinearLayout{
    public LinearLayout headView;//刷新的头布局
    public int headHeight;//头布局的高度

    public MsgHeadView(Context context) {
        this(context,null);
    }

    public MsgHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MsgHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateHead();
    }

    public final void inflateHead() {
        //加载头部刷新布局
        headView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.msg_head_view,null);
        //设置默认RefreshView的布局参数
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //setMargins：设置view的外边距
        lp.setMargins(0,0,0,0);
        this.setLayoutParams(lp);
        this.setPadding(0,0,0,0);
        //添加头部刷新布局
        addView(headView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0));
        setGravity(Gravity.BOTTOM);
        //测量刷新头部的View
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED measure gives the header's natural height even though its layout height
        // is 0.
        headView.measure(w,h);
        headHeight = headView.getMeasuredHeight();
    }

    public int getHeadHeight() {
        return headHeight;
    }
    public int getVisibleHeight(){
        // Returns the height last set, from the layout params, not a measured height.
        LinearLayout.LayoutParams lp = (LayoutParams) headView.getLayoutParams();
        return lp.height;
    }
    public void setVisibleHeight(int height){
        //高度不能小于0
        if(height < 0){
            // Negative heights are clamped, so -20 becomes 0 and the header is fully collapsed.
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headView.getLayoutParams();
        lp.height = height;
        headView.setLayoutParams(lp);
    }

}
