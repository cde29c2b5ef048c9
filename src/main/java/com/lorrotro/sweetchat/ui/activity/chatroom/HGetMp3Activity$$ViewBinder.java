/*
 * Copies views from the activity's layout into its fields and clears them again. bind looks up
 * each of eight views by id with findRequiredView, which fails when the id is absent, and the
 * string passed with each lookup names the field for that failure message. unbind sets the same
 * eight fields back to null so the activity stops holding those views.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGetMp3Activity$$ViewBinder<T extends HGetMp3Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // vTop and vBg are declared as plain View, so the found view is stored directly; every
        // later field goes through castView to reach its declared type.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_all_add, "field 'tvAllAdd'");
        target.tvAllAdd = finder.castView(view, R.id.tv_all_add, "field 'tvAllAdd'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
        target.tvNone = finder.castView(view, R.id.tv_none, "field 'tvNone'");
    }

    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvAllAdd = null;
        target.rlTitle = null;
        target.rvList = null;
        target.tvNone = null;
    }
}
