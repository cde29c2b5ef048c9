/*
 * Keeps a list of entries, each pairing a view type with a data object, and lets callers append,
 * insert or remove entries by type. Binding passes each row's data object to its holder and then
 * attaches click handling through listenClick. Item count and view type come from the base class
 * and are final here. No notify call is made by the shown mutators.
 */
package com.lorrotro.sweetchat.msg.adapter;

import java.util.ArrayList;
import java.util.Iterator;

public class AdvancedAdapter extends BaseAdapter<BaseViewHolderData> {

    public AdvancedAdapter() {
        super(new ArrayList<>());
    }

    public AdvancedAdapter(OnItemClickListener onItemClickListener) {
        super(new ArrayList<>(), onItemClickListener);
    }

    /**
     * Walks dataList with an explicit Iterator so entries can be removed mid-loop without a
     * ConcurrentModificationException. With justOne true it stops after the first match; otherwise
     * every entry of that type is removed.
     */
    private void remove(int type, boolean justOne) {
        Iterator<BaseViewHolderData> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getViewType() == type) {
                iterator.remove();
                if (justOne) {
                    break;
                }
            }
        }
    }


    public void add(int type, Object obj) {
        dataList.add(new BaseViewHolderData(type, obj));
    }

    public void add(int type, Object object, int position) {
        // position must lie in 0..size, or ArrayList throws IndexOutOfBoundsException.
        dataList.add(position, new BaseViewHolderData(type, object));
    }

    public void removeByType(int type) {
        remove(type, true);
    }

    public void removeByTypeAll(int type) {
        remove(type, false);
    }

    public void clear() {
        dataList.clear();
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindViewHolder(dataList.get(position).getData());
        listenClick(holder);
    }
}
