/*
 * Inflates layoutId against parent without attaching it, keeps the parent's Context and calls
 * findViews from the constructor; bindViewHolder forwards each item to onBindViewHolder.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目的基类：构造时加载布局并 findViews，绑定时 onBindViewHolder
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * A raw-typed field that this class never sets.
     */
    public BaseAdapter adapter;
    public final Context context;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        context = parent.getContext();
        // Runs before the subclass constructor body and its field initializers, so a subclass
        // field with an initializer would overwrite what findViews set, and subclass constructor
        // arguments aren't stored yet.
        findViews();
    }

    public abstract void findViews();

    public abstract void onBindViewHolder(T data);

    public void bindViewHolder(T data) {
        onBindViewHolder(data);
    }
}
