/*
 * Copies the views of a GameRankActivity layout into the activity's public fields and clears them
 * again. bind looks up each of the twenty-five ids in source through the ButterKnife finder and
 * assigns the result to the matching field on target. unbind sets the same twenty-five fields back
 * to null. bind has to run after the layout has been set on source, and the fields must not be
 * used after unbind until bind runs again.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by GameRankActivity so that every field written below is known to exist on target.
 */
public class GameRankActivity$$ViewBinder<T extends GameRankActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when an id is missing from source, so
        // binding stops at the first absent view. The quoted string names the field in that error.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // castView checks the found view against the field type, here RelativeLayout, and reports
        // the id and field on a mismatch. Plain View fields such as vTop skip the cast because any
        // view fits.
        target.rlClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'"), R.id.rl_close, "field 'rlClose'");
        target.rlHelp = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'"), R.id.rl_help, "field 'rlHelp'");
        target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvWealth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wealth, "field 'tvWealth'"), R.id.tv_wealth, "field 'tvWealth'");
        target.vWealth = (View) finder.findRequiredView(source, R.id.v_wealth, "field 'vWealth'");
        // llWealth, llCharm, llConsume and llRoom are RelativeLayouts despite the ll prefix. The
        // cast here must agree with the field type declared in GameRankActivity, not with the
        // name.
        target.llWealth = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wealth, "field 'llWealth'"), R.id.ll_wealth, "field 'llWealth'");
        target.tvCharm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charm, "field 'tvCharm'"), R.id.tv_charm, "field 'tvCharm'");
        target.vCharm = (View) finder.findRequiredView(source, R.id.v_charm, "field 'vCharm'");
        target.llCharm = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_charm, "field 'llCharm'"), R.id.ll_charm, "field 'llCharm'");
        target.tvConsume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consume, "field 'tvConsume'"), R.id.tv_consume, "field 'tvConsume'");
        target.vConsume = (View) finder.findRequiredView(source, R.id.v_consume, "field 'vConsume'");
        target.llConsume = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_consume, "field 'llConsume'"), R.id.ll_consume, "field 'llConsume'");
        target.tvRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'"), R.id.tv_room, "field 'tvRoom'");
        target.vRoom = (View) finder.findRequiredView(source, R.id.v_room, "field 'vRoom'");
        target.llRoom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_room, "field 'llRoom'"), R.id.ll_room, "field 'llRoom'");
        // Unlike the ll fields above, llTop is cast to LinearLayout.
        target.llTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        target.flList = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_list, "field 'flList'"), R.id.fl_list, "field 'flList'");
        target.rlAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
        target.ivBgPlate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_plate, "field 'ivBgPlate'"), R.id.iv_bg_plate, "field 'ivBgPlate'");
        target.ivBgDiceOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_dice_one, "field 'ivBgDiceOne'"), R.id.iv_bg_dice_one, "field 'ivBgDiceOne'");
        target.ivBgDiceTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_dice_two, "field 'ivBgDiceTwo'"), R.id.iv_bg_dice_two, "field 'ivBgDiceTwo'");
        target.ivBgFlagOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_flag_one, "field 'ivBgFlagOne'"), R.id.iv_bg_flag_one, "field 'ivBgFlagOne'");
        target.ivBgFlagTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_flag_two, "field 'ivBgFlagTwo'"), R.id.iv_bg_flag_two, "field 'ivBgFlagTwo'");
    }

    /**
     * Clears every field that bind set, so the activity stops holding views after its layout is
     * gone. When a view is added or removed, the field lists here and in bind must be changed
     * together.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.rlClose = null;
        target.rlHelp = null;
        target.rlTitle = null;
        target.tvWealth = null;
        target.vWealth = null;
        target.llWealth = null;
        target.tvCharm = null;
        target.vCharm = null;
        target.llCharm = null;
        target.tvConsume = null;
        target.vConsume = null;
        target.llConsume = null;
        target.tvRoom = null;
        target.vRoom = null;
        target.llRoom = null;
        target.llTop = null;
        target.flList = null;
        target.rlAll = null;
        target.ivBgPlate = null;
        target.ivBgDiceOne = null;
        target.ivBgDiceTwo = null;
        target.ivBgFlagOne = null;
        target.ivBgFlagTwo = null;
    }
}
