/*
 * Connects HStoreMyActivity's nine view fields to the views of the source by resource id and
 * clears them on unbind. The two plain View fields are stored directly, and the others are cast to
 * their declared widget types. The field text in each call appears in the error when a required id
 * is missing or holds the wrong type.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HStoreMyActivity$$ViewBinder<T extends HStoreMyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
        target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        // The pager is found and cast to ViewPager; a layout holding another class at this id
        // fails binding here.
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    }

    @Override
    public void unbind(T target) {
        // All nine fields set in bind are nulled, so the activity drops its view references.
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.rlTop = null;
        target.magicIndicator = null;
        target.llZsq = null;
        target.llTop = null;
        target.idStickynavlayoutViewpager = null;
    }
}
