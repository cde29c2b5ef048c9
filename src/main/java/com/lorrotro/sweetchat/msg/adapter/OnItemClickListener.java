package com.lorrotro.sweetchat.msg.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view,int position,T item);
    boolean onLongClick(View view, int position, T item);
}
