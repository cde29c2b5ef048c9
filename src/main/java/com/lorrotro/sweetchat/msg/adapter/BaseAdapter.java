/*
 * A generic RecyclerView adapter over an ArrayList: item count and binding come from dataList,
 * while view types and holder creation go to a BaseDelegate set after construction. Each bind
 * attaches click and long-click listeners that look up the holder's current adapter position when
 * pressed. setDelegate has to be called before the list is shown, since onCreateViewHolder and
 * getItemViewType use delegate without a null check.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 数据在 dataList；view type 与 ViewHolder 的创建交给 delegate；条目点击交给 OnItemClickListener
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The caller's list is kept, not copied, so changes made to it show after a notify call.
     */
    public final ArrayList<T> dataList;
    /**
     * May be null, in which case item views get no click handling at all.
     */
    public OnItemClickListener<T> listener;
    public BaseDelegate<T> delegate;

    public BaseAdapter(ArrayList<T> dataList) {
        this(dataList, null);
    }

    public BaseAdapter(ArrayList<T> dataList, OnItemClickListener<T> listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    public void setDelegate(BaseDelegate<T> delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes this adapter along so the delegate can hand it to the holders it builds.
        return delegate.createViewHolder(this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindViewHolder(dataList.get(position));
        // Listeners are attached again on every bind; each new one replaces the old one on the
        // recycled itemView.
        listenClick(holder);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Looks up the item first, so the delegate can choose the type from the data itself as
        // well as from the position.
        return delegate.getItemViewType(dataList.get(position), position);
    }

    public void listenClick(final BaseViewHolder holder) {
        if (listener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind, since the item may have moved;
                // NO_POSITION means pending changes aren't laid out yet, so the click is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onClick(v, position, dataList.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // The listener's answer decides whether the long press is consumed; a stale
                // position returns false and lets the press go on.
                return position != RecyclerView.NO_POSITION && listener.onLongClick(v, position, dataList.get(position));
            }
        });
    }
}
