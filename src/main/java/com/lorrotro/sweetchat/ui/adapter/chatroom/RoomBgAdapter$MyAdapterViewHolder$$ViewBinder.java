/*
 * Fills the background image, checked marker and name fields of a RoomBgAdapter row holder from
 * the item view, and clears them on unbind.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class RoomBgAdapter$MyAdapterViewHolder$$ViewBinder<T extends com.lorrotro.sweetchat.ui.adapter.chatroom.RoomBgAdapter.MyAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the id is absent from the layout, so bind never leaves a holder
        // field null.
        view = finder.findRequiredView(source, R.id.iv_room_bg, "field 'ivRoomBg'");
        target.ivRoomBg = finder.castView(view, R.id.iv_room_bg, "field 'ivRoomBg'");
        view = finder.findRequiredView(source, R.id.rl_checked, "field 'rlChecked'");
        target.rlChecked = finder.castView(view, R.id.rl_checked, "field 'rlChecked'");
        view = finder.findRequiredView(source, R.id.tv_bg_name, "field 'tvBgName'");
        target.tvBgName = finder.castView(view, R.id.tv_bg_name, "field 'tvBgName'");
    }

    @Override
    public void unbind(T target) {
        target.ivRoomBg = null;
        target.rlChecked = null;
        target.tvBgName = null;
    }
}
