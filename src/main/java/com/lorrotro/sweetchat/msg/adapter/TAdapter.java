/*
 * Gives a ListView one TViewHolder per row, taking the holder class from the delegate. getView
 * builds a new holder only when the recycled view has no holder tag. Otherwise it reuses the
 * tagged one, and both paths end in bindData with the current item.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrotro.sweetchat.msg.holder.TViewHolder;
import com.lorrotro.sweetchat.msg.inter.TAdapterDelegate;

import java.util.List;

/**
 * ListView 适配器：每行的 TViewHolder 由 delegate 按 view type 给出，建一次后随 convertView 复用
 */
public class TAdapter<T> extends BaseAdapter {

    public final Context context;
    public final List<T> items;
    public final TAdapterDelegate delegate;
    public final LayoutInflater inflater;

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never asks for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Android expects every value from getItemViewType to lie between 0 and this count minus
        // one.
        return delegate.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder;
        // A recycled view with no TViewHolder tag is treated like a missing one and gets a fresh
        // holder.
        if (convertView == null || !(convertView.getTag() instanceof TViewHolder)) {
            try {
                // getItemViewType is not overridden here, and BaseAdapter returns 0 for it.
                // newInstance needs a public no-argument constructor, and any reflection failure
                // is rethrown unchecked.
                holder = delegate.getViewHolderClass(getItemViewType(position)).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            holder.setContext(context);
            holder.onAttachAdapter(this);
            convertView = holder.createView(inflater);
            // Tagging the view with its holder lets the else branch find the holder when the view
            // is recycled.
            convertView.setTag(holder);
        } else {
            holder = (TViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, so a reused row shows this position's item and not the one
        // it showed before.
        holder.bindData(getItem(position));
        return convertView;
    }
}
