/*
 * Binds the eight views of the room-background screen to the matching public fields of an
 * HSetRoomBgActivity, and clears them again. bind looks up each view by id in source and, for
 * every typed field, casts it with castView before storing it; unbind sets the same eight fields
 * back to null.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSetRoomBgActivity$$ViewBinder<T extends HSetRoomBgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is absent, and castView does the
        // same on a wrong type; both use the quoted field text in the error message.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_svae, "field 'tvSvae'");
        target.tvSvae = (TextView) finder.castView(view, R.id.tv_svae, "field 'tvSvae'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field keeps the activity from holding bound views after unbind.
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvSvae = null;
        target.rlTitle = null;
        target.rvList = null;
        target.tvMore = null;
    }
}
