/*
 * Connects the nine view fields of GiftGroupDetailActivity to the views of its inflated layout,
 * and clears them again. bind finds each view by id in source and casts it to the field's type
 * wherever that type is not plain View. A missing id or a wrong view class stops binding with an
 * error naming the field. unbind sets the same nine fields to null.
 */
package com.lorrotro.sweetchat.ui.activity;

import butterknife.ButterKnife;

public class GiftGroupDetailActivity$$ViewBinder<T extends GiftGroupDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // vTop and vBg are plain View fields, so no cast is needed.
        target.vTop = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_bg, "field 'vBg'");
        target.ivBack = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_back, "field 'ivBack'"), com.lorrotro.sweetchat.R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_title, "field 'tvTitle'"), com.lorrotro.sweetchat.R.id.tv_title, "field 'tvTitle'");
        target.rlTop = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.rl_top, "field 'rlTop'"), com.lorrotro.sweetchat.R.id.rl_top, "field 'rlTop'");
        target.tvReceiveNum = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_receive_num, "field 'tvReceiveNum'"), com.lorrotro.sweetchat.R.id.tv_receive_num, "field 'tvReceiveNum'");
        target.tvTotalNum = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_total_num, "field 'tvTotalNum'"), com.lorrotro.sweetchat.R.id.tv_total_num, "field 'tvTotalNum'");
        // rvList must be a RecyclerView for the cast to succeed, since the activity sets its
        // layout manager and adapter on it.
        target.rvList = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.rv_list, "field 'rvList'"), com.lorrotro.sweetchat.R.id.rv_list, "field 'rvList'");
        target.tvReceiveLeft = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_receive_left, "field 'tvReceiveLeft'"), com.lorrotro.sweetchat.R.id.tv_receive_left, "field 'tvReceiveLeft'");
    }

    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.tvReceiveNum = null;
        target.tvTotalNum = null;
        target.rvList = null;
        target.tvReceiveLeft = null;
    }

}
