/*
 * Copies ten views from an inflated float-screen layout into the public fields of an
 * HFloatScreenDialog, and clears them later. bind receives the layout root as source. For each
 * field it looks the view up by resource id through the Finder, casts it to the field's declared
 * type and assigns it. unbind sets every one of those fields back to null.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

public class HFloatScreenDialog$$ViewBinder<T extends HFloatScreenDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If an id is absent from source or the cast fails, the Finder
     * throws and the quoted field text names the view. Fields are assigned in order, so a failure
     * stops bind partway and aborts the dialog's constructor.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft'");
        target.ivHeadLeft = finder.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
        target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
        view = finder.findRequiredView(source, R.id.sv_bg, "field 'svBg'");
        target.svBg = finder.castView(view, R.id.sv_bg, "field 'svBg'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.iv_gift_egg, "field 'ivGiftEgg'");
        target.ivGiftEgg = finder.castView(view, R.id.iv_gift_egg, "field 'ivGiftEgg'");
        view = finder.findRequiredView(source, R.id.tv_number_egg, "field 'tvNumberEgg'");
        target.tvNumberEgg = finder.castView(view, R.id.tv_number_egg, "field 'tvNumberEgg'");
        view = finder.findRequiredView(source, R.id.iv_game, "field 'ivGame'");
        target.ivGame = finder.castView(view, R.id.iv_game, "field 'ivGame'");
        view = finder.findRequiredView(source, R.id.iv_game_gold, "field 'ivGameGold'");
        target.ivGameGold = finder.castView(view, R.id.iv_game_gold, "field 'ivGameGold'");
    }

    /**
     * Reached from the dialog's dismiss through ButterKnife.unbind. Afterwards every view field
     * reads null, so code that runs later cannot assume the views are still reachable.
     */
    @Override
    public void unbind(T target) {
        target.ivHeadLeft = null;
        target.ivHeadRight = null;
        target.svBg = null;
        target.tvNumber = null;
        target.ivGift = null;
        target.rlAll = null;
        target.ivGiftEgg = null;
        target.tvNumberEgg = null;
        target.ivGame = null;
        target.ivGameGold = null;
    }
}
