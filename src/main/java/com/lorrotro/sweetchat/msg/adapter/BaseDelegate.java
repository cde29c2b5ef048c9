/*
 * Abstract factory for one family of rows: subclasses choose a view type per item and create
 * holders, and createViewHolder links each created holder back to its adapter.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.view.ViewGroup;

/**
 * 层级：
 * Adapter内封装delegate管理数据
 * Delegate提供ViewHolder创建相关方法和提供ViewType
 * ViewHolder提供绑定数据到View
 */

public abstract class BaseDelegate<T> {

    public abstract int getItemViewType(T t, int position);

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Final so the adapter link is always set; a null holder is returned unchanged.
     */
    public final BaseViewHolder createViewHolder(BaseAdapter<T> baseAdapter, ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = onCreateViewHolder(parent, viewType);
        if (viewHolder != null) {
            viewHolder.adapter = baseAdapter;
        }
        return viewHolder;
    }

    public void onDataSetChanged() {

    }

}
