/*
 * Binds the fifteen views of the dice start layout to HDiceStartDialog's public fields and clears
 * them again. ButterKnife locates this class by name when the dialog calls bind and unbind.
 */
package com.lorrotro.sweetchat.room.dice.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * 骰子游戏
 */
public class HDiceStartDialog$$ViewBinder<T extends HDiceStartDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout lacking any of these ids makes bind throw before
        // the dialog fills any views. castView casts each view to the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
        target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
        view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
        target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
        // vGold and vPeople are declared as plain View, so the found view is assigned directly
        // with no cast.
        view = finder.findRequiredView(source, R.id.v_gold, "field 'vGold'");
        target.vGold = view;
        view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'tvGoldNum'");
        target.tvGoldNum = finder.castView(view, R.id.tv_gold_num, "field 'tvGoldNum'");
        view = finder.findRequiredView(source, R.id.fl_gold, "field 'flGold'");
        target.flGold = finder.castView(view, R.id.fl_gold, "field 'flGold'");
        view = finder.findRequiredView(source, R.id.v_people, "field 'vPeople'");
        target.vPeople = view;
        view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
        target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
        view = finder.findRequiredView(source, R.id.fl_people, "field 'flPeople'");
        target.flPeople = finder.castView(view, R.id.fl_people, "field 'flPeople'");
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        // The two RecyclerViews are looked up like the rest. The dialog gives them layout managers
        // and adapters only after this returns.
        view = finder.findRequiredView(source, R.id.rv_gold, "field 'rvGold'");
        target.rvGold = finder.castView(view, R.id.rv_gold, "field 'rvGold'");
        view = finder.findRequiredView(source, R.id.rv_people, "field 'rvPeople'");
        target.rvPeople = finder.castView(view, R.id.rv_people, "field 'rvPeople'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is nulled in the same order, so the dialog keeps no view
        // references after its dismiss calls ButterKnife.unbind.
        target.ivBg = null;
        target.ivTitle = null;
        target.ivClose = null;
        target.ivHelp = null;
        target.ivRank = null;
        target.vGold = null;
        target.tvGoldNum = null;
        target.flGold = null;
        target.vPeople = null;
        target.tvPeopleNum = null;
        target.flPeople = null;
        target.tvStart = null;
        target.rvGold = null;
        target.rvPeople = null;
        target.rlAll = null;
    }
}
