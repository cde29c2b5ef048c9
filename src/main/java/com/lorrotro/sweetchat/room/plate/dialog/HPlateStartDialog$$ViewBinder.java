/*
 * Wires the fifteen views of the game start layout into HPlateStartDialog's public fields, and
 * releases them again. bind finds each required id in source, failing with the quoted field name
 * when it is missing, and casts the view to the field's type. unbind nulls every field so the
 * dialog stops holding the views.
 */
package com.lorrotro.sweetchat.room.plate.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPlateStartDialog$$ViewBinder<T extends com.lorrotro.sweetchat.room.plate.dialog.HPlateStartDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.v_gold, "field 'vGold'");
    // vGold and vPeople are declared as plain View, so they take the found view without a cast.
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
    view = finder.findRequiredView(source, R.id.rv_gold, "field 'rvGold'");
    target.rvGold = finder.castView(view, R.id.rv_gold, "field 'rvGold'");
    view = finder.findRequiredView(source, R.id.rv_people, "field 'rvPeople'");
    target.rvPeople = finder.castView(view, R.id.rv_people, "field 'rvPeople'");
    // rlAll is looked up last, although the dialog declares it first; order does not matter
    // because each lookup uses its own id.
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the dialog's dismiss reaches this method. Afterwards any listener that
    // touches these fields meets null.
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
