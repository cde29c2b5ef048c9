/*
 * Connects HEggActivity to its layout by resource id. bind finds each of the 21 views in the given
 * source and stores it in the matching public field of the target, cast to that field's type where
 * needed. unbind sets the same fields back to null. The field names and types here must stay in
 * step with the activity's @Bind fields, since each is written directly by name.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T may be HEggActivity or any subclass of it, so the same binder serves both, and it can reach
 * the public fields without reflection.
 */
public class HEggActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HEggActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The single local view only carries each found view into the cast or assignment that
        // follows it, so each pair of steps must stay together and in order.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        // castView converts the found view to the declared field type, here ImageView. A view of
        // another class in the layout makes it throw, naming the field.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
        target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        // vEgg, vTop and vBg are declared as plain View, so the found view is assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.v_egg, "field 'vEgg'");
        target.vEgg = view;
        view = finder.findRequiredView(source, R.id.iv_hammer, "field 'ivHammer'");
        target.ivHammer = finder.castView(view, R.id.iv_hammer, "field 'ivHammer'");
        view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
        target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
        view = finder.findRequiredView(source, R.id.iv_magic, "field 'ivMagic'");
        target.ivMagic = finder.castView(view, R.id.iv_magic, "field 'ivMagic'");
        view = finder.findRequiredView(source, R.id.iv_ordinary, "field 'ivOrdinary'");
        target.ivOrdinary = finder.castView(view, R.id.iv_ordinary, "field 'ivOrdinary'");
        view = finder.findRequiredView(source, R.id.iv_hammer_right, "field 'ivHammerRight'");
        target.ivHammerRight = finder.castView(view, R.id.iv_hammer_right, "field 'ivHammerRight'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.fl_rank, "field 'flRank'");
        target.flRank = finder.castView(view, R.id.fl_rank, "field 'flRank'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
        target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
        view = finder.findRequiredView(source, R.id.rl_ten, "field 'rlTen'");
        target.rlTen = finder.castView(view, R.id.rl_ten, "field 'rlTen'");
        view = finder.findRequiredView(source, R.id.tv_diamond_one, "field 'tvDiamondOne'");
        target.tvDiamondOne = finder.castView(view, R.id.tv_diamond_one, "field 'tvDiamondOne'");
        view = finder.findRequiredView(source, R.id.tv_diamond_ten, "field 'tvDiamondTen'");
        target.tvDiamondTen = finder.castView(view, R.id.tv_diamond_ten, "field 'tvDiamondTen'");
        view = finder.findRequiredView(source, R.id.iv_vouchers, "field 'ivVouchers'");
        target.ivVouchers = finder.castView(view, R.id.iv_vouchers, "field 'ivVouchers'");
        view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
        target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvNotice = null;
        target.tvRank = null;
        target.tvRule = null;
        target.tvRecord = null;
        target.vEgg = null;
        target.ivHammer = null;
        target.tvDiamond = null;
        target.ivMagic = null;
        target.ivOrdinary = null;
        target.ivHammerRight = null;
        target.vTop = null;
        target.vBg = null;
        target.flRank = null;
        target.tvCoupon = null;
        target.rlOne = null;
        target.rlTen = null;
        target.tvDiamondOne = null;
        target.tvDiamondTen = null;
        target.ivVouchers = null;
        target.ivTop = null;
    }
}
