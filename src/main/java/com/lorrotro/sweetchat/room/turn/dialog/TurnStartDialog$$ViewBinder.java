/*
 * Fills the eleven view fields of a TurnStartDialog from a layout and clears them again. bind
 * looks up each id inside source and casts it to its field's type. vGold and vPeople are the
 * exception: they are plain Views and are stored without a cast. unbind nulls all eleven fields,
 * and after that the dialog must not use them.
 */
package com.lorrotro.sweetchat.room.turn.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class TurnStartDialog$$ViewBinder<T extends TurnStartDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id fails with an error naming the quoted field, so the layout must contain
        // every one of these ids. castView adds a type check for the fields that are narrower than
        // View.
        view = finder.findRequiredView(source, R.id.v_gold, "field 'vGold'");
        target.vGold = view;
        view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'tvGoldNum'");
        target.tvGoldNum = (TextView) finder.castView(view, R.id.tv_gold_num, "field 'tvGoldNum'");
        view = finder.findRequiredView(source, R.id.fl_gold, "field 'flGold'");
        target.flGold = (FrameLayout) finder.castView(view, R.id.fl_gold, "field 'flGold'");
        view = finder.findRequiredView(source, R.id.v_people, "field 'vPeople'");
        target.vPeople = view;
        view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
        target.tvPeopleNum = (TextView) finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
        view = finder.findRequiredView(source, R.id.fl_people, "field 'flPeople'");
        target.flPeople = (FrameLayout) finder.castView(view, R.id.fl_people, "field 'flPeople'");
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view = finder.findRequiredView(source, R.id.rv_gold, "field 'rvGold'");
        target.rvGold = (RecyclerView) finder.castView(view, R.id.rv_gold, "field 'rvGold'");
        view = finder.findRequiredView(source, R.id.rv_people, "field 'rvPeople'");
        target.rvPeople = (RecyclerView) finder.castView(view, R.id.rv_people, "field 'rvPeople'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
        target.ivHelp = (ImageView) finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    }

    @Override
    public void unbind(T target) {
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
        target.ivHelp = null;
    }
}
