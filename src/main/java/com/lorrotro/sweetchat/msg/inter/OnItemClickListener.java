package com.lorrotro.sweetchat.msg.inter;

import com.lorrotro.sweetchat.msg.holder.RViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Item click listener for chat messages.
 */
public interface OnItemClickListener {

    /**
     * On click item callback.
     *
     * @param holder the RViewHolder of the clicked item.
     * @param message the resource file for the chat message.
     * @param type the files type.
     */
    void onItemClick(RViewHolder holder, IMMessage message, final String type);
}
