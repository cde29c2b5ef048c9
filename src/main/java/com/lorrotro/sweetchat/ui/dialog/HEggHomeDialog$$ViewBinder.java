/*
 * Binds the egg-home dialog's views for ButterKnife and clears them again. bind looks up each id
 * in source, casts it where the field is a narrower type, and stores it on the target. unbind
 * nulls the same fifteen fields, so bind must run before the views are used and unbind after.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HEggHomeDialog$$ViewBinder<T extends HEggHomeDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. The quoted description appears only in the
        // error that findRequiredView raises when an id is missing from source, so a layout
        // without any of these ids fails at bind time, not later.
        View view;
        view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
        // castView narrows the found View to the field's declared type, here TextView. A layout
        // element of another type fails at this point.
        target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
        view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
        target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
        target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.iv_ordinary, "field 'ivOrdinary'");
        target.ivOrdinary = finder.castView(view, R.id.iv_ordinary, "field 'ivOrdinary'");
        view = finder.findRequiredView(source, R.id.iv_magic, "field 'ivMagic'");
        target.ivMagic = finder.castView(view, R.id.iv_magic, "field 'ivMagic'");
        // vEgg, vSmashTen and vSmashOne are declared as plain View, so the found view is assigned
        // directly without castView.
        view = finder.findRequiredView(source, R.id.v_egg, "field 'vEgg'");
        target.vEgg = view;
        view = finder.findRequiredView(source, R.id.iv_hammer, "field 'ivHammer'");
        target.ivHammer = finder.castView(view, R.id.iv_hammer, "field 'ivHammer'");
        view = finder.findRequiredView(source, R.id.iv_hammer_right, "field 'ivHammerRight'");
        target.ivHammerRight = finder.castView(view, R.id.iv_hammer_right, "field 'ivHammerRight'");
        view = finder.findRequiredView(source, R.id.iv_smash_bottom, "field 'ivSmashBottom'");
        target.ivSmashBottom = finder.castView(view, R.id.iv_smash_bottom, "field 'ivSmashBottom'");
        view = finder.findRequiredView(source, R.id.iv_smash, "field 'ivSmash'");
        target.ivSmash = finder.castView(view, R.id.iv_smash, "field 'ivSmash'");
        view = finder.findRequiredView(source, R.id.v_smash_ten, "field 'vSmashTen'");
        target.vSmashTen = view;
        view = finder.findRequiredView(source, R.id.v_smash_one, "field 'vSmashOne'");
        target.vSmashOne = view;
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    }

    @Override
    public void unbind(T target) {
        target.tvDiamond = null;
        target.ivPortrait = null;
        target.tvRule = null;
        target.tvRecord = null;
        target.tvNotice = null;
        target.ivOrdinary = null;
        target.ivMagic = null;
        target.vEgg = null;
        target.ivHammer = null;
        target.ivHammerRight = null;
        target.ivSmashBottom = null;
        target.ivSmash = null;
        target.vSmashTen = null;
        target.vSmashOne = null;
        target.tvRank = null;
    }
}
