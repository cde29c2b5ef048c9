/*
 * Gives the item listener empty defaults, so subclasses override only the callbacks they need;
 * long click returns false.
 */
package com.lorrotro.sweetchat.msg.inter;

import android.view.View;

public class ItemClickListerAdapter<T> implements com.lorrotro.sweetchat.msg.adapter.OnItemClickListener<T> {
    @Override
    public void onClick(View v, int position, T item) {

    }

    @Override
    public boolean onLongClick(View view, int position, T item) {
        return false;
    }
}
