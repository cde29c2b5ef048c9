/*
 * Connects HSystemMsgDetailActivity's nine view fields to its layout. bind finds each required
 * view by id in the source. vTop and vBg are stored as plain View, while the other seven are cast
 * to their declared field types with castView first. Each quoted field name is the description the
 * finder reports when a view cannot be found or cast. unbind sets all nine fields back to null, so
 * the activity no longer holds the views.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSystemMsgDetailActivity$$ViewBinder<T extends com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
        target.defaultNoDataTvId = finder.castView(view, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
        view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
        target.defaultNoDataLinearId = finder.castView(view, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
        view = finder.findRequiredView(source, R.id.sys_msg_recycler_id, "field 'sysMsgRecyclerId'");
        target.sysMsgRecyclerId = finder.castView(view, R.id.sys_msg_recycler_id, "field 'sysMsgRecyclerId'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Every field that bind assigned is cleared here.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.rlTop = null;
        target.defaultNoDataTvId = null;
        target.defaultNoDataLinearId = null;
        target.sysMsgRecyclerId = null;
        target.tvTitle = null;
    }
}
