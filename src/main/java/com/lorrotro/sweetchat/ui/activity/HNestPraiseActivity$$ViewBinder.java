/*
 * Looks up the seven views of HNestPraiseActivity's layout by id, stores them in the activity's
 * public fields and clears those fields again on unbind. Five views are cast to their declared
 * widget types, and the last two are kept as plain views. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field behind.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestPraiseActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HNestPraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the finder puts in its error when the id is absent or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        // vTop and vBg are declared as plain View fields, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
    }

    /**
     * Nulling each field lets the activity drop its references to the views when it is destroyed.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.rlTop = null;
        target.srlRefreshLayout = null;
        target.rvList = null;
        target.llNoData = null;
        target.vTop = null;
        target.vBg = null;
    }
}
