/*
 * One cell of the picker grid. The first constructor makes a group header (key and images, index
 * -1, no click listener). The second makes an image cell (image, index, click listener). The
 * change listener can be replaced at any time, while the click listener is fixed at construction;
 * both notify methods do nothing when their listener is absent.
 */
package com.lorrotro.sweetchat.msg.module;

import android.view.View;

import java.util.List;

/**
 * 选图网格的一格：分组标题（key + 该组的图片）或一张图片（image + 它在当前列表中的序号）。
 * 条目点击经 OnClickListener 交回适配器；Listener 让当前显示它的 ViewHolder 刷新。
 */
public class SectionModel {

    public interface Listener {
        void onChanged();
    }

    public interface OnClickListener {
        void onClick(View view, SectionModel model);
    }

    private final String key;
    private final List<GLImage> images;
    private final GLImage image;
    private final int index;
    private final OnClickListener clickListener;
    private Listener listener;

    public SectionModel(String key, List<GLImage> images) {
        this.key = key;
        this.images = images;
        this.image = null;
        // An index of -1 marks a header cell. Image cells carry their position from the caller.
        this.index = -1;
        this.clickListener = null;
    }

    public SectionModel(GLImage image, int index, OnClickListener clickListener) {
        this.key = null;
        this.images = null;
        this.image = image;
        this.index = index;
        this.clickListener = clickListener;
    }

    public String getKey() {
        return key;
    }

    public List<GLImage> getImages() {
        return images;
    }

    public GLImage getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only one listener is kept, so registering a new one drops the old.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void notifyClicked(View view) {
        // Header cells have no click listener, so clicks on them are ignored.
        if (clickListener != null) {
            clickListener.onClick(view, this);
        }
    }
}
