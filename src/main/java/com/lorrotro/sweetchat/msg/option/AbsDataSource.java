/*
 * Base for media sources: the subclass implements load and hands its folders to deliverResult2,
 * which passes them to the listener.
 */
package com.lorrotro.sweetchat.msg.option;

import com.lorrotro.sweetchat.msg.module.ImageFolder;

import java.util.List;

/**
 * 多媒体数据源：load() 开始加载，结果以 OnImagesLoadedListener 回调
 */
public abstract class AbsDataSource {

    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<ImageFolder> folders);
    }

    public OnImagesLoadedListener loadedListener;

    public abstract void load();

    public void setLoadedListener(OnImagesLoadedListener listener) {
        this.loadedListener = listener;
    }

    /**
     * Declared final so every source delivers the same way. Without a listener the result is
     * dropped.
     */
    public final void deliverResult2(List<ImageFolder> folders) {
        if (loadedListener != null) {
            loadedListener.onImagesLoaded(folders);
        }
    }
}
