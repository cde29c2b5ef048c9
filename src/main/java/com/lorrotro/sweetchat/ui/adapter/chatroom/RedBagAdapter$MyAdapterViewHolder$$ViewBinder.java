/*
 * Fills the five view fields of a RedBagAdapter row holder from the inflated item view, and clears
 * them again on unbind.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class RedBagAdapter$MyAdapterViewHolder$$ViewBinder<T extends com.lorrotro.sweetchat.ui.adapter.chatroom.RedBagAdapter.MyAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the layout lacks the id, and
        // castView then checks the view against the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.btn_get_rb, "field 'btnGetRb'");
        target.btnGetRb = finder.castView(view, R.id.btn_get_rb, "field 'btnGetRb'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references means the holder no longer points at its views after unbinding.
        target.ivIcon = null;
        target.tvNickname = null;
        target.tvDes = null;
        target.btnGetRb = null;
        target.rlAll = null;
    }
}
