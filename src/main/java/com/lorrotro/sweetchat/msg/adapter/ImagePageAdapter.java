/*
 * A base ViewPager adapter over a list of GLImage: the count comes from the list, each page's key
 * object is its View (isViewFromObject compares identity), and destroyItem removes that view from
 * the container. Subclasses build and add each page in instantiateItem and must return the view
 * itself, or isViewFromObject never matches.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.msg.module.GLImage;

import java.util.ArrayList;

/**
 * 图片预览的翻页适配器；子类在 instantiateItem 里加载每一页
 */
public abstract class ImagePageAdapter extends PagerAdapter {

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }

    public final Activity mActivity;
    public ArrayList<GLImage> images;
    /**
     * May stay null; set through setPhotoViewClickListener, and this class never calls it.
     */
    public PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<GLImage> images) {
        this.mActivity = activity;
        // A null list becomes empty, so getCount returns 0.
        this.images = images == null ? new ArrayList<GLImage>() : images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read from display metrics on each call, not cached.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds only while instantiateItem returns the page View as its key.
        container.removeView((View) object);
    }
}
