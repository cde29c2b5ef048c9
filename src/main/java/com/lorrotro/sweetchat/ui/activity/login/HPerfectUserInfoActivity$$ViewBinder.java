/*
 * Copies the views of HPerfectUserInfoActivity from an inflated layout into its public fields, and
 * clears those fields again. ButterKnife calls bind with a Finder and a source to search; each
 * view is found by its R.id and cast to the field's declared type. unbind undoes the same
 * assignments.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed to HPerfectUserInfoActivity or a subclass, so the binder can write the activity's public
 * view fields directly.
 */
public class HPerfectUserInfoActivity$$ViewBinder<T extends HPerfectUserInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = (View) finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
        target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
        view = (View) finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'");
        target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
        view = (View) finder.findRequiredView(source, R.id.radio0, "field 'radio0'");
        target.radio0 = finder.castView(view, R.id.radio0, "field 'radio0'");
        view = (View) finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
        target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
        view = (View) finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
        target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
        view = (View) finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
        target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday_loop, "field 'tvBirthdayLoop'");
        target.tvBirthdayLoop = finder.castView(view, R.id.tv_birthday_loop, "field 'tvBirthdayLoop'");
        view = (View) finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday'");
        target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
        view = (View) finder.findRequiredView(source, R.id.et_sfcode, "field 'etSfcode'");
        target.etSfcode = finder.castView(view, R.id.et_sfcode, "field 'etSfcode'");
        view = (View) finder.findRequiredView(source, R.id.ll_sfcode, "field 'llSfcode'");
        target.llSfcode = finder.castView(view, R.id.ll_sfcode, "field 'llSfcode'");
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = (View) finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
        target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
        view = (View) finder.findRequiredView(source, R.id.ll_country, "field 'llCountry'");
        target.llCountry = finder.castView(view, R.id.ll_country, "field 'llCountry'");
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.etNickname = null;
        target.llNickname = null;
        target.radio0 = null;
        target.radio1 = null;
        target.rgSex = null;
        target.llSex = null;
        target.tvBirthday = null;
        target.tvBirthdayLoop = null;
        target.llBirthday = null;
        target.etSfcode = null;
        target.llSfcode = null;
        target.tvOk = null;
        target.tvCancel = null;
        target.tvCountry = null;
        target.llCountry = null;
    }
}
