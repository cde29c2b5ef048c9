/*
 * Connects the view fields of GiftGroupActivity to the views of its inflated layout, and releases
 * them again. bind looks up each field's view by resource id in source and assigns it. unbind sets
 * the same fourteen fields back to null, so the activity stops holding its views. bind must run
 * only after the layout exists, because every lookup here is required and none is optional.
 */
package com.lorrotro.sweetchat.ui.activity;

import butterknife.ButterKnife;

public class GiftGroupActivity$$ViewBinder<T extends GiftGroupActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // vTop and vBg are plain View fields, so the found view is assigned without castView. The
        // quoted text only names the field in the error raised when the id is absent from the
        // layout.
        target.vTop = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_bg, "field 'vBg'");
        // For typed fields the view is found first and then cast to the field's declared type. A
        // view of another class fails the cast, and binding stops with this field's name in the
        // message.
        target.ivBack = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_back, "field 'ivBack'"), com.lorrotro.sweetchat.R.id.iv_back, "field 'ivBack'");
        target.flTitle = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.fl_title, "field 'flTitle'"), com.lorrotro.sweetchat.R.id.fl_title, "field 'flTitle'");
        target.ivBgPhoto = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_bg_photo, "field 'ivBgPhoto'"), com.lorrotro.sweetchat.R.id.iv_bg_photo, "field 'ivBgPhoto'");
        target.ivPhoto = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_photo, "field 'ivPhoto'"), com.lorrotro.sweetchat.R.id.iv_photo, "field 'ivPhoto'");
        target.tvInfo = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_info, "field 'tvInfo'"), com.lorrotro.sweetchat.R.id.tv_info, "field 'tvInfo'");
        target.tvReceiveNum = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_receive_num, "field 'tvReceiveNum'"), com.lorrotro.sweetchat.R.id.tv_receive_num, "field 'tvReceiveNum'");
        target.tvTotalNum = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_total_num, "field 'tvTotalNum'"), com.lorrotro.sweetchat.R.id.tv_total_num, "field 'tvTotalNum'");
        // tvNum is declared as a LinearLayout, so the view with id tv_num must be a LinearLayout
        // for this cast to succeed.
        target.tvNum = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_num, "field 'tvNum'"), com.lorrotro.sweetchat.R.id.tv_num, "field 'tvNum'");
        target.miTitle = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.mi_title, "field 'miTitle'"), com.lorrotro.sweetchat.R.id.mi_title, "field 'miTitle'");
        target.vpList = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.vp_list, "field 'vpList'"), com.lorrotro.sweetchat.R.id.vp_list, "field 'vpList'");
        target.llBottom = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'"), com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'");
        target.tvReceiveLeft = finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_receive_left, "field 'tvReceiveLeft'"), com.lorrotro.sweetchat.R.id.tv_receive_left, "field 'tvReceiveLeft'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind set. After this, any access to them from the activity
        // gets null.
        target.vTop = null;
        target.vBg = null;
        target.ivBack = null;
        target.flTitle = null;
        target.ivBgPhoto = null;
        target.ivPhoto = null;
        target.tvInfo = null;
        target.tvReceiveNum = null;
        target.tvTotalNum = null;
        target.tvNum = null;
        target.miTitle = null;
        target.vpList = null;
        target.llBottom = null;
        target.tvReceiveLeft = null;
    }

}
