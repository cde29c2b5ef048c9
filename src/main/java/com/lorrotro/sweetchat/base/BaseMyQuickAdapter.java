/*
 * Single-layout counterpart of the multi-item base: subclasses bind rows through BaseQuickAdapter
 * and call the helpers here, and each helper passes straight through to the BaseActivity given at
 * construction. Image loading, toasts and navigation therefore follow that activity's own rules.
 */
package com.lorrotro.sweetchat.base;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类：持有宿主 BaseActivity，图片加载与跳转交给它
 */
public abstract class BaseMyQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Typed host reference; every helper below dereferences it.
     */
    public BaseActivity mBaseActivity;

    /**
     * For a fixed row layout; data may be null.
     */
    public BaseMyQuickAdapter(BaseActivity activity, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        mBaseActivity = activity;
        // The library's mContext gets the same activity, so both references name one host.
        mContext = activity;
    }

    /**
     * Has no layout id, for subclasses that supply the item view some other way.
     */
    public BaseMyQuickAdapter(BaseActivity activity, @Nullable List<T> data) {
        super(data);
        mBaseActivity = activity;
        mContext = activity;
    }

    public void loadImage(String url, ImageView iv) {
        mBaseActivity.loadImage(url, iv);
    }

    public void loadImage(int resId, ImageView iv) {
        mBaseActivity.loadImage(resId, iv);
    }

    public void loadImage(String url, ImageView iv, int defaultRes) {
        mBaseActivity.loadImage(url, iv, defaultRes);
    }

    public void loadCircleImage(String url, ImageView iv) {
        mBaseActivity.loadCircleImage(url, iv);
    }

    public void loadCircleImage(String url, ImageView iv, int defaultRes) {
        mBaseActivity.loadCircleImage(url, iv, defaultRes);
    }

    public void loadRoundImage(String url, ImageView iv, int defaultRes) {
        mBaseActivity.loadRoundImage(url, iv, defaultRes);
    }

    public void loadRoundImage(int resId, ImageView iv, int defaultRes) {
        mBaseActivity.loadRoundImage(resId, iv, defaultRes);
    }

    public void loadRoundImage(String url, ImageView iv, int radius, int cornerType) {
        mBaseActivity.loadRoundImage(url, iv, radius, cornerType);
    }

    public void launchActivity(Intent intent) {
        mBaseActivity.launchActivity(intent);
    }

    public void launchActivity(Class<?> cls) {
        mBaseActivity.launchActivity(cls);
    }

    public void showToast(String msg) {
        mBaseActivity.showToast(msg);
    }
}
