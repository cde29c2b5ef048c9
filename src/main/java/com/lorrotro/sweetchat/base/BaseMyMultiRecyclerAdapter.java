/*
 * Each helper passes the call straight to the BaseActivity given at construction, so subclasses of
 * this multi-layout adapter keep no Context of their own.
 */
package com.lorrotro.sweetchat.base;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局列表适配器基类：持有宿主 BaseActivity，图片加载与跳转交给它
 */
public abstract class BaseMyMultiRecyclerAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    /**
     * Typed host reference; every helper below dereferences it.
     */
    public BaseActivity mmContext;

    public BaseMyMultiRecyclerAdapter(BaseActivity activity, List<T> data) {
        super(data);
        mmContext = activity;
        // Also fills the library's own mContext with the activity, so adapter code that reads
        // mContext gets the same host.
        mContext = activity;
    }

    public void loadImage(String url, ImageView iv) {
        mmContext.loadImage(url, iv);
    }

    public void loadImage(int resId, ImageView iv) {
        mmContext.loadImage(resId, iv);
    }

    public void loadCircleImage(String url, ImageView iv) {
        mmContext.loadCircleImage(url, iv);
    }

    public void launchActivity(Intent intent) {
        mmContext.launchActivity(intent);
    }

    public void showToast(String msg) {
        mmContext.showToast(msg);
    }
}
