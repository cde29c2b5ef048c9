/*
 * Fills the view fields of a HSettingActivity from a view hierarchy and clears them again. bind
 * looks up each view by its resource id in source and stores it in the matching public field of
 * target. unbind sets the same twelve fields back to null, so the fields hold views only between a
 * bind and the next unbind.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSettingActivity$$ViewBinder<T extends HSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required: findRequiredView fails with an error naming the quoted field
        // when the id is not in source, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        // vTop and vBg keep the plain View. The typed fields go through castView, which casts to
        // the field's declared type and reports the quoted field name if the view has another
        // type.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.rl_black, "field 'rlBlack'");
        target.rlBlack = finder.castView(view, R.id.rl_black, "field 'rlBlack'");
        view = finder.findRequiredView(source, R.id.cb_button, "field 'cbButton'");
        target.cbButton = finder.castView(view, R.id.cb_button, "field 'cbButton'");
        view = finder.findRequiredView(source, R.id.rl_city_show_set, "field 'rlCityShowSet'");
        target.rlCityShowSet = finder.castView(view, R.id.rl_city_show_set, "field 'rlCityShowSet'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
        target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
        view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean'");
        target.rlClean = finder.castView(view, R.id.rl_clean, "field 'rlClean'");
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
        target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the views be freed. Any use of these fields after this and
        // before a new bind gets null.
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.rlTop = null;
        target.rlBlack = null;
        target.cbButton = null;
        target.rlCityShowSet = null;
        target.tvVersion = null;
        target.rlUpdate = null;
        target.rlClean = null;
        target.tvExit = null;
    }
}
